/*
 * Feeds the service's mock location flow into a LocationSubmitCollector, which shares this
 * object's service and location list.
 */
package app.tracking.location

import java.util.concurrent.CopyOnWriteArrayList
import taxi.tap30.driver.core.entity.DriverLocation

internal class LocationTrackingCollector(
    val service: LocationTrackerMicroService,
    val collectedLocations: CopyOnWriteArrayList<DriverLocation>
) {
    suspend fun collect() {
        service.mockLocationFlow().collect(LocationSubmitCollector(this))
    }
}
