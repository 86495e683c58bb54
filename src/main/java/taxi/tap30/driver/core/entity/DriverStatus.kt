package taxi.tap30.driver.core.entity

/**
 * The driver's working state: offline, or online waiting for, reviewing or driving a ride.
 */
sealed class DriverStatus {

    sealed class Online : DriverStatus() {
        data object WaitingForProposal : Online()
        data object InProposal : Online()
        data class Driving(val drive: Drive) : Online()
    }

    data object Offline : DriverStatus()

    fun toDriverStatusStored(): DriverStatusStored = when (this) {
        Online.WaitingForProposal -> DriverStatusStored(DriverStatusStored.Type.WAITING_FOR_PROPOSAL, null)
        Online.InProposal -> DriverStatusStored(DriverStatusStored.Type.IN_PROPOSAL, null)
        is Online.Driving -> DriverStatusStored(DriverStatusStored.Type.DRIVING, drive)
        Offline -> DriverStatusStored(DriverStatusStored.Type.OFFLINE, null)
    }
}

/**
 * Gson-friendly copy of a DriverStatus kept in preferences.
 */
data class DriverStatusStored(
    val type: Type,
    val drive: Drive?
) {
    enum class Type { OFFLINE, WAITING_FOR_PROPOSAL, IN_PROPOSAL, DRIVING }

    /**
     * A driving status saved without its drive reads back as Offline.
     */
    fun toDriverStatus(): DriverStatus = when (type) {
        Type.OFFLINE -> DriverStatus.Offline
        Type.WAITING_FOR_PROPOSAL -> DriverStatus.Online.WaitingForProposal
        Type.IN_PROPOSAL -> DriverStatus.Online.InProposal
        Type.DRIVING -> drive?.let { DriverStatus.Online.Driving(it) } ?: DriverStatus.Offline
    }
}
