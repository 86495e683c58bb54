package app.tracking.location

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector
import location.toTap30Location
import taxi.tap30.driver.core.entity.DriverLocation

/** Takes each of the device's fixes: kept for the next batch sent, then submitted as the driver's location. */
internal class LocationUpdateCollector(
    private val owner: LocationTrackingCollector,
) : FlowCollector<Location> {
    override suspend fun emit(value: Location) {
        owner.collectedLocations.add(DriverLocation(value.toTap30Location(), if (value.hasAccuracy()) value.accuracy else null, value.time))
        owner.service.submitLocation(value)
    }
}
