package app.tracking.location

import kotlinx.coroutines.flow.FlowCollector
import location.toAndroidLocation
import taxi.tap30.driver.core.entity.DriverLocation

internal class LocationSubmitCollector(
    private val owner: LocationTrackingCollector,
) : FlowCollector<DriverLocation> {
    override suspend fun emit(value: DriverLocation) {
        // Locations are only recorded and submitted while a mock location is configured.
        if (owner.service.mockLocationSettings.isMockLocationConfigured()) {
            // Stored before submitting, so a location stays in collectedLocations even if
            // submitLocation throws.
            owner.collectedLocations.add(value)
            owner.service.submitLocation(value.tap30Location.toAndroidLocation())
        }
    }
}
