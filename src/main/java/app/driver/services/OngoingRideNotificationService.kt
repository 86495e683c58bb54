package app.driver.services

import android.content.Context
import app.data.repository.LineFraudReporter
import app.driver.events.EssentialWorkingModulesEvent
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import microservice.MicroService
import rx.events.RxEventSource
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.isComplete

class OngoingRideNotificationService(
    private val essentialWorkingModulesBus: RxEventSource<EssentialWorkingModulesEvent>,
    private val context: Context,
    private val fraudRepository: LineFraudReporter
) : MicroService() {


    override fun onStop() {
        ui.notification.hideNotification(context, 1240129091)
    }

    override fun onStart() {
        addSubscription(
            essentialWorkingModulesBus
                .toObservable()
                .flatMap { it }
                .flatMap { status ->
                    val driverStatus = if (status is EssentialWorkingModulesStatus.Ok) status.driverStatus else null
                    if (driverStatus is DriverStatus.Online.Driving &&
                        (driverStatus.drive.status == Ride.RideStatus.STARTED || driverStatus.drive.status == Ride.RideStatus.ORIGIN_PRESENT)
                    )
                        fraudRepository.hasFraudDetected(driverStatus.drive.rideId)
                    else
                        Observable.never()
                }
                .debounce(10, TimeUnit.SECONDS)
                .flatMap {
                    // Status is checked again on the debounced result before reporting.
                    if (it.status == Ride.RideStatus.STARTED || it.status == Ride.RideStatus.ORIGIN_PRESENT)
                        fraudRepository.reportFraudLine(it.rideId)
                    else
                        Observable.never()
                }
                .subscribe({}, { it.printStackTrace() })
        )
    }

    fun updateWithStatus(status: DriverStatus) {
        // Runs only while driving an incomplete ride.
        if (status is DriverStatus.Online.Driving && !status.drive.isComplete()) {
            start()
        } else {
            stop()
        }
    }
}
