/*
 * Turns the app's Location into a Google Maps LatLng for map calls.
 */
package extensions

import com.google.android.gms.maps.model.LatLng
import taxi.tap30.driver.core.entity.Location

fun Location.toLatLng(): LatLng = LatLng(latitude, longitude)
