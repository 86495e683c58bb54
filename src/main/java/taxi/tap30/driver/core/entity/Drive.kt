package taxi.tap30.driver.core.entity

import java.io.Serializable

/**
 * A drive in progress: one ride, or several for a LINE drive. Passed between screens under "drive"
 * and "EndOfTripData".
 */
data class Drive(
    val id: String,
    val serviceCategoryType: ServiceCategoryType,
    val rides: List<Ride>,
    val activeRideId: RideId?,
    val statusMessage: String?
) : Serializable

/**
 * One passenger's ride inside a drive.
 */
data class Ride(
    val id: RideId,
    val status: RideStatus,
    val origin: Place,
    val destinations: List<Place>,
    val passengerPhoneNumber: String?,
    val paymentMethod: PaymentMethod,
    val passengerShare: Long?
) : Serializable

/**
 * An origin or a destination of a ride.
 */
data class Place(
    val location: Location,
    val address: String
) : Serializable

data class RideId(val id: Int) : Serializable

enum class RideStatus {
    DRIVER_ASSIGNED,
    DRIVER_ARRIVED,
    ON_BOARD,
    FINISHED,
    CANCELED
}

enum class ServiceCategoryType {
    NORMAL,
    LINE
}

enum class PaymentMethod {
    CASH,
    CREDIT
}

/**
 * A reason the driver gives when cancelling; key is what the server reads.
 */
data class CancellationReason(
    val title: String,
    val key: String
) : Serializable

/**
 * Index in rides of the active ride, or null when there is none.
 */
fun Drive.getActiveRideIndex(): Int? =
    activeRideId?.let { id -> rides.indexOfFirst { it.id == id }.takeIf { it >= 0 } }

/**
 * One-based position of the active ride, e.g. 2 for the second passenger of a LINE drive.
 */
fun Drive.getActiveRideSequenceNumber(): Int? = getActiveRideIndex()?.plus(1)

fun Drive.getActiveRideStatus(): RideStatus? = getActiveRideIndex()?.let { rides[it].status }

/**
 * True once every ride is finished or canceled.
 */
fun Drive.isComplete(): Boolean =
    rides.all { it.status == RideStatus.FINISHED || it.status == RideStatus.CANCELED }
