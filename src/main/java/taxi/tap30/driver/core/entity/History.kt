package taxi.tap30.driver.core.entity

import java.io.Serializable

/**
 * A past ride, as listed for support tickets.
 */
data class RideHistory(
    val id: Int,
    val date: TimeEpoch,
    val origin: String,
    val destinations: List<String>,
    val price: Long,
    val status: RideStatus
) : Serializable

data class DriveHistory(
    val id: String,
    val date: TimeEpoch,
    val income: Long,
    val rideCount: Int
)

data class DriveHistoryDetailed(
    val id: String,
    val date: TimeEpoch,
    val rides: List<DriveHistoryRide>
)

/**
 * One ride of a past drive: the passenger's answer on the driver and the receipt lines.
 */
data class DriveHistoryRide(
    val id: Int,
    val driverRate: DriverRate?,
    val receipt: List<ReceiptItem>?
)

data class ReceiptItem(
    val title: String,
    val price: Long
)

/**
 * A line of the in-ride guide.
 */
data class DriveGuideItem(
    val title: String,
    val description: String
)
