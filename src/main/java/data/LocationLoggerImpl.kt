package data

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.data.repository.LocationLogger
import dto.DebugLocationDto
import taxi.tap30.api.DebugApi

/** Sends the device's newest known fix (over all providers) to the debug endpoint; without a fix it sends nothing. */
class LocationLoggerImpl(private val debugApi: DebugApi, private val context: Context) : LocationLogger {

    @SuppressLint("MissingPermission")
    override suspend fun logLocation() {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location: Location = locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time } ?: return
        debugApi.logLocation(DebugLocationDto(location.latitude, location.longitude, location.accuracy, location.provider, location.time))
    }
}
