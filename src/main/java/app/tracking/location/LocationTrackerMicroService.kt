package app.tracking.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import app.data.repository.DeveloperSettingsStore
import app.data.repository.DriverLocationRepository
import app.data.repository.DriverStatusStore
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import microservice.MicroService
import taxi.tap30.driver.core.entity.DriverLocation
import taxi.tap30.driver.core.entity.DriverStatus

/**
 * Follows the driver's location while started: the device's GPS fixes and, while a mock location is
 * configured, each mock position set in the developer settings are submitted as the driver's
 * location and collected; the collected fixes are sent in batches, every send frequency while the
 * driver is online and every offline send frequency while offline.
 */
class LocationTrackerMicroService(
    val mockLocationSettings: DeveloperSettingsStore,
    private val driverLocationRepository: DriverLocationRepository,
    private val context: Context,
    private val locationManager: LocationManager,
    private val driverStatusStore: DriverStatusStore
) : MicroService() {

    private val collectedLocations = CopyOnWriteArrayList<DriverLocation>()

    fun mockLocationFlow(): Flow<DriverLocation> = callbackFlow {
        val subscription = mockLocationSettings.observeUserDeveloperSettings()
            .subscribe({ settings -> settings.mockLocation?.let { offer(it) } }, { close(it) })
        awaitClose { subscription.dispose() }
    }

    /**
     * The device's GPS fixes. Without the location permission nothing is asked for until a later
     * driver status finds it granted (home asks for it before the driver goes online).
     */
    fun deviceLocationFlow(): Flow<Location> = callbackFlow {
        driverStatusStore.getDriverStatus().consume {
            while (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                receive()
            }
        }
        val listener = LocationListener { offer(it) }
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, FIX_INTERVAL_MILLIS, 0f, listener, Looper.getMainLooper())
        awaitClose { locationManager.removeUpdates(listener) }
    }

    fun submitLocation(location: Location) {
        driverLocationRepository.submitLocation(location)
    }

    /**
     * Every send frequency the fixes collected meanwhile go to the server while the driver is online;
     * while offline they go to the offline endpoint once the offline send frequency has passed. The
     * frequencies are read at each wait, so those the server names at start-up apply from the next
     * one. A status change ends the wait early, so fixes collected offline are not sent as online
     * ones (and the other way round). A failed send keeps the fixes for the next batch.
     */
    private suspend fun sendCollectedLocations(): Unit = driverStatusStore.getDriverStatus().consume {
        var online = driverStatusStore.onlineStatus is DriverStatus.Online
        var waitedOffline = 0L
        while (true) {
            val frequency = driverLocationRepository.sendFrequencyMillis
            val changed = withTimeoutOrNull(frequency) { receive() }
            waitedOffline += frequency
            if (online || changed != null || waitedOffline >= driverLocationRepository.sendOfflineFrequencyMillis) {
                waitedOffline = 0
                val batch = collectedLocations.toList()
                if (batch.isNotEmpty()) {
                    runCatching {
                        if (online) driverLocationRepository.send(batch) else driverLocationRepository.sendOfflineLocations(batch)
                    }.onSuccess { collectedLocations.removeAll(batch) }.onFailure { it.printStackTrace() }
                }
            }
            if (changed != null) online = changed is DriverStatus.Online
        }
    }

    override fun onStart() {
        val tracking = LocationTrackingCollector(this, collectedLocations)
        launch { deviceLocationFlow().collect(LocationUpdateCollector(tracking)) }
        launch { tracking.collect() }
        launch { sendCollectedLocations() }
    }

    override fun onStop() {
        collectedLocations.clear()
    }

    companion object {
        /** How often the device is asked for a fix. */
        const val FIX_INTERVAL_MILLIS = 1000L
    }
}
