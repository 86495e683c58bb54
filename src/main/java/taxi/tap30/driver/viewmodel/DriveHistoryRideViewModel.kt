package taxi.tap30.driver.viewmodel

import taxi.tap30.driver.core.entity.DriveHistoryRide

/**
 * One ride of a past drive as its detail panel shows it, under its trip number.
 */
data class DriveHistoryRideViewModel(
    val tripNumber: String,
    val driveHistoryRide: DriveHistoryRide
)

/**
 * One receipt row: its title and the amount as shown.
 */
data class ReceiptViewModel(
    val title: String,
    val value: String
)
