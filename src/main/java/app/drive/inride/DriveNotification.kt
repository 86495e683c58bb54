/*
 * The closed set of notifications the in-ride screen can show: ride-state messages, a mission
 * message, or payment details whose passenger share may be null.
 */
package app.drive.inride

import taxi.tap30.driver.core.entity.PaymentMethod

sealed class DriveNotification {
    data class RideStateChangesNotification(val messages: List<String>) : DriveNotification()
    data class MissionNotification(val message: String) : DriveNotification()
    data class PaymentInfoNotification(val passengerShare: Long?, val paymentMethod: PaymentMethod) : DriveNotification()
}
