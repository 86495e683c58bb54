package taxi.tap30.driver.core.entity

import java.io.Serializable

/**
 * A ride offered to the driver; reviewingTime is how long, in milliseconds, it may be reviewed.
 */
data class RideProposal(
    val id: Int,
    val serviceCategoryType: ServiceCategoryType,
    val origin: Place,
    val destinations: List<Place>,
    val price: Long,
    val reviewingTime: Long
) : Serializable

/**
 * One answer to a proposal poll; pollingRateMillis is the wait the server asks for.
 */
sealed class DriveProposalResult {
    abstract val pollingRateMillis: Long

    data class DriveProposalAvailable(
        val driveProposal: RideProposal,
        override val pollingRateMillis: Long
    ) : DriveProposalResult()

    data class NoDriveProposal(override val pollingRateMillis: Long) : DriveProposalResult()
}

enum class RideProposalSource {
    POLL,
    PUSH
}

enum class DriveProposalDisplayStatus {
    IDLE,
    IN_PROGRESS,
    ACCEPTED,
    REJECTED
}
