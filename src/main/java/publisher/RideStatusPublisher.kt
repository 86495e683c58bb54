package publisher

import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.EssentialWorkingModule

/** Publishes ride status events for the broadcast receivers service. */
interface RideStatusPublisher {
    fun publish(status: DriverStatus)

    /** Publishes that [module], which a ride needs, was found off. */
    fun publishModuleOff(module: EssentialWorkingModule)
}
