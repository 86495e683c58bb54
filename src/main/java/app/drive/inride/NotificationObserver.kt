/*
 * Observes nullable drive notifications and routes each kind to the fragment. Ride-state and
 * mission texts are shown as a notification, and payment info is shown through the payment-method
 * display.
 */
package app.drive.inride

import androidx.lifecycle.Observer
import taxi.tap30.driver.drive.features.inride.DriveFragment

class NotificationObserver(private val fragment: DriveFragment) : Observer<DriveNotification?> {
    override fun onChanged(notification: DriveNotification?) {
        // A null notification does nothing.
        when (notification) {
            is DriveNotification.RideStateChangesNotification -> {
                fragment.showNotification(notification.messages.joinToString(postfix = ".", separator = " \u0648 "))
            }
            is DriveNotification.MissionNotification -> {
                fragment.showNotification(notification.message)
            }
            is DriveNotification.PaymentInfoNotification -> {
                fragment.showPaymentMethod(notification.passengerShare, notification.paymentMethod)
            }
            null -> {}
        }
    }
}
