package status

import android.location.LocationManager

/** Whether the GPS location provider is switched on. */
enum class GpsStatus {
    ENABLED, DISABLED;

    companion object {
        /** Reads the current state of the GPS provider. */
        fun of(locationManager: LocationManager): GpsStatus =
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) ENABLED else DISABLED
    }
}
