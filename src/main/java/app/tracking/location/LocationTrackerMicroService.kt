package app.tracking.location

import android.location.Location
import app.data.repository.DeveloperSettingsStore
import app.data.repository.DriverLocationRepository
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import microservice.MicroService
import taxi.tap30.driver.core.entity.DriverLocation

/**
 * Follows the developer's mock location while started: each mock position set in the developer
 * settings is collected and, while a mock location is configured, submitted as the driver's location.
 */
class LocationTrackerMicroService(
    val mockLocationSettings: DeveloperSettingsStore,
    private val driverLocationRepository: DriverLocationRepository
) : MicroService() {

    private val collectedLocations = CopyOnWriteArrayList<DriverLocation>()

    fun locationFlow(): Flow<DriverLocation> = callbackFlow {
        val subscription = mockLocationSettings.observeUserDeveloperSettings()
            .subscribe({ settings -> settings.mockLocation?.let { offer(it) } }, { close(it) })
        awaitClose { subscription.dispose() }
    }

    fun submitLocation(location: Location) {
        driverLocationRepository.submitLocation(location)
    }

    override fun onStart() {
        launch { LocationTrackingCollector(this@LocationTrackerMicroService, collectedLocations).collect() }
    }

    override fun onStop() {
        collectedLocations.clear()
    }
}
