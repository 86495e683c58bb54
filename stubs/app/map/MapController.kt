// Stand-in for the map library's map: a plain View keeping the camera and the markers, drawing each marker as its icon (or a dot) over a flat day/night background.
package app.map

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.zalrerex.cartographer.internal.Marker
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.tan

/**
 * Projects each marker position to pixels by web Mercator: its worldX/worldY minus the camera
 * target's, times 256·2^zoom, shifted to the padded view centre, so with no target every point
 * lands at the centre. MapCamera.move sets target and zoom, then redraws. Fitting bounds centres
 * on their midpoint and takes log2 of the smaller ratio of free pixels to the bounds' Mercator
 * size, clamped to 2–20. Attaching or removing a marker sets its map field and redraws.
 */
class MapController(context: Context) : View(context) {

    val camera = MapCamera(this)

    val markers = mutableListOf<Marker>()

    /** Day or night background. */
    var night = false
        set(value) {
            field = value
            invalidate()
        }

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }

    /** A marker with the map's own dot at [latLng]. */
    fun addMarker(latLng: LatLng): Marker = Marker(context, 0).also {
        attach(it)
        it.setMarkers(listOf(latLng))
    }

    fun attach(marker: Marker) {
        marker.map = this
        markers += marker
        invalidate()
    }

    fun removeMarker(marker: Marker) {
        marker.map = null
        markers -= marker
        invalidate()
    }

    /** Where [latLng] is drawn, in this view's pixels (web Mercator around the camera target). */
    fun toScreen(latLng: LatLng): PointF {
        val scale = TILE * 2.0.pow(camera.zoom.toDouble())
        val target = camera.target ?: latLng
        return PointF(
            ((worldX(latLng.longitude) - worldX(target.longitude)) * scale + (width + paddingLeft - paddingRight) / 2.0).toFloat(),
            ((worldY(latLng.latitude) - worldY(target.latitude)) * scale + (height + paddingTop - paddingBottom) / 2.0).toFloat()
        )
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(if (night) Color.rgb(36, 47, 62) else Color.rgb(239, 235, 227))
        markers.forEach { marker ->
            marker.positions.forEach { position ->
                val point = toScreen(position)
                val icon = marker.icon
                if (icon == null) {
                    canvas.drawCircle(point.x, point.y, 8 * resources.displayMetrics.density, dotPaint)
                } else {
                    val w = icon.intrinsicWidth / 2
                    val h = icon.intrinsicHeight / 2
                    icon.setBounds(point.x.toInt() - w, point.y.toInt() - h, point.x.toInt() + w, point.y.toInt() + h)
                    icon.draw(canvas)
                }
            }
        }
    }

    companion object {
        const val TILE = 256.0

        fun worldX(longitude: Double) = (longitude + 180) / 360

        fun worldY(latitude: Double): Double {
            val rad = latitude * PI / 180
            return (1 - ln(tan(rad) + 1 / cos(rad)) / PI) / 2
        }
    }
}

/**
 * The camera: a target and a zoom. Animating jumps like moving (no animation here).
 */
class MapCamera(private val map: MapController) {

    var target: LatLng? = null
        private set

    var zoom = 15f
        private set

    fun animate(update: MapCameraUpdate) = move(update)

    fun move(update: MapCameraUpdate) {
        when (update) {
            is MapCameraUpdate.LatLngZoom -> {
                target = update.latLng
                zoom = update.zoom
            }
            is MapCameraUpdate.LatLngBounds -> {
                val bounds = update.bounds
                val west = MapController.worldX(bounds.southWest.longitude)
                val east = MapController.worldX(bounds.northEast.longitude)
                val north = MapController.worldY(bounds.northEast.latitude)
                val south = MapController.worldY(bounds.southWest.latitude)
                target = LatLng((bounds.southWest.latitude + bounds.northEast.latitude) / 2, (bounds.southWest.longitude + bounds.northEast.longitude) / 2)
                val width = map.width - map.paddingLeft - map.paddingRight - 2 * update.padding.pixels
                val height = map.height - map.paddingTop - map.paddingBottom - 2 * update.padding.pixels
                val fit = min(width / ((east - west) * MapController.TILE), height / ((south - north) * MapController.TILE))
                zoom = log2(fit).toFloat().coerceIn(2f, 20f)
            }
        }
        map.invalidate()
    }
}

sealed class MapCameraUpdate {

    data class LatLngZoom(val latLng: LatLng, val zoom: Float) : MapCameraUpdate()

    data class LatLngBounds(val bounds: MapBounds, val padding: MapPadding) : MapCameraUpdate()

    companion object {
        fun newLatLngZoom(latLng: LatLng, zoom: Float): MapCameraUpdate = LatLngZoom(latLng, zoom)

        fun newLatLngBounds(bounds: MapBounds, padding: MapPadding): MapCameraUpdate = LatLngBounds(bounds, padding)
    }
}

data class MapBounds(val southWest: LatLng, val northEast: LatLng) {

    class Builder {
        private val points = mutableListOf<LatLng>()

        fun including(latLng: LatLng) = apply { points += latLng }

        fun build() = MapBounds(
            LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
            LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
        )
    }
}

/** Space kept free around fitted bounds, in pixels. */
data class MapPadding(val pixels: Int)
