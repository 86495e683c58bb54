package publisher

import app.driver.events.EssentialWorkingModulesEvent
import app.driver.services.EssentialWorkingModulesStatus
import io.reactivex.Observable
import rx.events.RxEventSource
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.EssentialWorkingModule

/** Sends each driver status on the ride status bus as an event of working modules. */
class RideStatusPublisherImpl(
    private val rideStatusSource: RxEventSource<EssentialWorkingModulesEvent>
) : RideStatusPublisher {

    override fun publish(status: DriverStatus) {
        rideStatusSource.send(EssentialWorkingModulesEvent(Observable.just(EssentialWorkingModulesStatus.Ok(status))))
    }

    override fun publishModuleOff(module: EssentialWorkingModule) {
        rideStatusSource.send(EssentialWorkingModulesEvent(Observable.just(EssentialWorkingModulesStatus.Off(module))))
    }
}
