package data

import android.location.Location
import app.data.repository.DriverLocationRepository
import com.google.gson.Gson
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import location.toTap30Location
import prefs.GsonPreference
import taxi.tap30.api.DriverApi
import taxi.tap30.driver.core.entity.DriverLocation

/**
 * The driver's position: the latest fix (kept in the preferences, so it outlives a restart), its
 * changes, and the batches sent to the server.
 */
class DriverLocationRepositoryImpl(private val driverApi: DriverApi, gson: Gson) : DriverLocationRepository {

    /** Until the server names the frequencies (initial data). */
    private var sendFrequencyMillis = 5000L

    private var sendOfflineFrequencyMillis = 60000L

    private var savedLocation: DriverLocation? by GsonPreference(gson, "driver_location", null, DriverLocation::class.java)

    private val locationChanges = ConflatedBroadcastChannel<Location>()

    override fun getSendFrequencyMillis(): Long = sendFrequencyMillis

    override fun setSendFrequencyMillis(ms: Long) {
        sendFrequencyMillis = ms
    }

    override fun getSendOfflineFrequencyMillis(): Long = sendOfflineFrequencyMillis

    override fun setSendOfflineFrequencyMillis(ms: Long) {
        sendOfflineFrequencyMillis = ms
    }

    override fun submitLocation(lastLocation: Location) {
        savedLocation = DriverLocation(
            lastLocation.toTap30Location(),
            if (lastLocation.hasAccuracy()) lastLocation.accuracy else null,
            lastLocation.time
        )
        locationChanges.offer(lastLocation)
    }

    /** Null before the first fix ever. */
    override fun getCachedLocation(): DriverLocation? = savedLocation

    override suspend fun send(locations: List<DriverLocation>) = driverApi.sendLocations(locations)

    override suspend fun sendOfflineLocations(locations: List<DriverLocation>) = driverApi.sendOfflineLocations(locations)

    /** Starts with the latest fix submitted in this run, if any. */
    override fun getLocationChangesUpdate(): ReceiveChannel<Location> = locationChanges.openSubscription()
}
