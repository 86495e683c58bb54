package publisher

import taxi.tap30.driver.core.entity.DriverStatus

/** Publishes ride status events for the broadcast receivers service. */
interface RideStatusPublisher {
    fun publish(status: DriverStatus)
}
