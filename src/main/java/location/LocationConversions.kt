package location

import android.location.LocationManager
import taxi.tap30.driver.core.entity.Location

/**
 * A platform location at this point, stamped with the current time.
 */
fun Location.toAndroidLocation(): android.location.Location =
    android.location.Location(LocationManager.GPS_PROVIDER).also {
        it.latitude = latitude
        it.longitude = longitude
        it.time = System.currentTimeMillis()
    }

fun android.location.Location.toTap30Location(): Location = Location(latitude, longitude)
