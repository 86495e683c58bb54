/*
 * Frames the map camera on a list of locations when applied to a MapController. It first sets
 * fixed top and bottom padding, then moves or animates the camera. One location is centred at a
 * fixed zoom, and two or more are fitted as bounds with side padding. An empty list changes only
 * the padding.
 */
package app.drive.inride

import app.map.MapBounds
import app.map.MapCameraUpdate
import app.map.MapController
import app.map.MapPadding
import extensions.ViewExtensions.getDpToPixel
import extensions.toLatLng
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.drive.features.inride.DriveFragment

class CameraBoundsUpdater(
    private val fragment: DriveFragment,
    private val locations: List<Location>,
    private val animate: Boolean
) :
    (MapController) -> Unit {

    override fun invoke(map: MapController) {
        // This is a quarter of the screen width, for example 270 px on a 1080 px wide display, and
        // only the bounds fit uses it.
        val cameraPadding = (fragment.resources.displayMetrics.widthPixels * 0.25).toInt()
        val topPadding = getDpToPixel(120)
        val bottomPadding = getDpToPixel(120)
        // The padding is applied even when the list is empty, so the map's padding changes on
        // every call.
        map.setPadding(0, topPadding, 0, bottomPadding)

        if (locations.isNotEmpty()) {
            if (locations.size == 1) {
                // A single point is centred at zoom 16 instead of being fitted as bounds.
                val cameraUpdate = MapCameraUpdate.newLatLngZoom(locations.first().toLatLng(), 16f)
                if (animate) {
                    map.camera.animate(cameraUpdate)
                } else {
                    map.camera.move(cameraUpdate)
                }
            } else {
                val latLngBoundsBuilder = MapBounds.Builder()
                locations.forEach {
                    latLngBoundsBuilder.including(it.toLatLng())
                }
                val bounds = latLngBoundsBuilder.build()
                val cameraUpdate = MapCameraUpdate.newLatLngBounds(bounds, MapPadding(cameraPadding))
                if (animate) {
                    map.camera.animate(cameraUpdate)
                } else {
                    map.camera.move(cameraUpdate)
                }
            }
        }
    }
}
