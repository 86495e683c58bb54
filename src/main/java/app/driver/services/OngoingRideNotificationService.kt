/*
 * Keeps an ongoing notification shown and watches for line-ride fraud while a ride is being driven
 * and is not complete. onStart shows the notification and subscribes to the essential-modules bus.
 * A module reported off is sent to the fraud reporter. For a LINE drive whose active ride is
 * ON_BOARD or DRIVER_ARRIVED, the reporter is asked whether fraud is detected. onStop hides the
 * notification by the same id.
 */
package app.driver.services

import android.content.Context
import app.data.repository.LineFraudReporter
import app.driver.events.EssentialWorkingModulesEvent
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import microservice.MicroService
import rx.events.RxEventSource
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.LineFraud
import taxi.tap30.driver.core.entity.RideStatus
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.core.entity.getActiveRideStatus
import taxi.tap30.driver.core.entity.isComplete
import ui.notification.hideNotification
import ui.notification.showNotification

class OngoingRideNotificationService(
    private val essentialWorkingModulesBus: RxEventSource<EssentialWorkingModulesEvent>,
    private val context: Context,
    private val lineFraudReporter: LineFraudReporter
) : MicroService() {


    override fun onStop() {
        context.hideNotification(1240129091)
    }

    override fun onStart() {
        context.showNotification(1240129091, context.getString(R.string.ongoing_ride_notification_title),
            context.getString(R.string.ongoing_ride_notification_text), isOngoing = true)
        addSubscription(
            essentialWorkingModulesBus
                .toObservable()
                .flatMap { it }
                .flatMap { status ->
                    // A module found off is reported; the started ride's check below turns it into fraud.
                    if (status is EssentialWorkingModulesStatus.Off)
                        return@flatMap lineFraudReporter.reportLineFraudDetection(status.module).toObservable<LineFraud>()
                    val driverStatus = if (status is EssentialWorkingModulesStatus.Ok) status.driverStatus else null
                    if (driverStatus is DriverStatus.Online.Driving && driverStatus.drive.serviceCategoryType == ServiceCategoryType.LINE &&
                        (driverStatus.drive.getActiveRideStatus() == RideStatus.ON_BOARD || driverStatus.drive.getActiveRideStatus() == RideStatus.DRIVER_ARRIVED)
                    )
                        // Only LINE rides that are on board or where the driver has arrived are
                        // checked; any other status yields Observable.never, which emits nothing.
                        lineFraudReporter.hasFraudDetected(driverStatus.drive.activeRideId!!, driverStatus.drive.getActiveRideStatus()!!)
                    else
                        Observable.never()
                }
                .debounce(10, TimeUnit.SECONDS)
                .flatMap {
                    // After the 10 s debounce, only a LineFraud with no newer one for 10 s arrives
                    // here. It is reported only if its ride status is still ON_BOARD or
                    // DRIVER_ARRIVED.
                    if (it.status == RideStatus.ON_BOARD || it.status == RideStatus.DRIVER_ARRIVED)
                        lineFraudReporter.reportFraudLine(it.rideId)
                    else
                        Observable.never()
                }
                .subscribe({}, { it.printStackTrace() })
        )
    }

    fun updateWithStatus(status: DriverStatus) {
        if (status is DriverStatus.Online.Driving && !status.drive.isComplete()) {
            start()
        } else {
            stop()
        }
    }
}
