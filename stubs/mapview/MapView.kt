// Stand-in for the map library's map view: a plain View drawing its composite's heatmap tiles, markers and the driver's position as flat shapes around the camera.
package mapview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.view.View
import com.google.android.gms.maps.model.LatLng
import composite.MapComposite
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.tan
import taxi.tap30.driver.core.entity.MapStyle

class MapView(context: Context, private val composite: MapComposite) : View(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val density = resources.displayMetrics.density

    /** Where [latLng] is drawn, in this view's pixels (web Mercator around the camera target). */
    fun toScreen(latLng: LatLng): PointF {
        val scale = TILE * 2.0.pow(composite.zoom.toDouble())
        val target = composite.cameraTarget ?: latLng
        return PointF(
            ((worldX(latLng.longitude) - worldX(target.longitude)) * scale + width / 2.0).toFloat(),
            ((worldY(latLng.latitude) - worldY(target.latitude)) * scale + height / 2.0).toFloat()
        )
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(if (composite.mapStyle == MapStyle.NIGHT) Color.rgb(36, 47, 62) else Color.rgb(239, 235, 227))
        composite.heatmapLayers.forEach { layer ->
            layer.coloredTiles.forEach { (tileId, tiles) ->
                paint.color = levelColors[tileId.id] ?: Color.HSVToColor(floatArrayOf((tileId.id.hashCode() and 0xff) * 360f / 256, 0.8f, 0.9f))
                paint.alpha = (layer.alpha * 255).toInt()
                tiles.forEach { tile ->
                    val bottomLeft = toScreen(tile.bottomLeftLatLng)
                    val topRight = toScreen(tile.topRightLatLng)
                    canvas.drawRect(bottomLeft.x, topRight.y, topRight.x, bottomLeft.y, paint)
                }
            }
        }
        composite.markers.forEach { marker ->
            val point = toScreen(marker.position)
            val icon = marker.icon
            if (icon == null) {
                paint.color = Color.RED
                canvas.drawCircle(point.x, point.y, 8 * density, paint)
            } else {
                val w = icon.intrinsicWidth / 2
                val h = icon.intrinsicHeight / 2
                icon.setBounds(point.x.toInt() - w, point.y.toInt() - h, point.x.toInt() + w, point.y.toInt() + h)
                icon.draw(canvas)
            }
        }
        composite.myLocation?.let {
            val point = toScreen(LatLng(it.latitude, it.longitude))
            paint.color = Color.WHITE
            canvas.drawCircle(point.x, point.y, 9 * density, paint)
            paint.color = Color.rgb(33, 150, 243)
            canvas.drawCircle(point.x, point.y, 6 * density, paint)
        }
    }

    companion object {
        const val TILE = 256.0

        /** Colours of the server's demand levels; other tile ids get a colour from their name. */
        val levelColors = mapOf("low" to Color.YELLOW, "medium" to Color.rgb(255, 152, 0), "high" to Color.RED)

        fun worldX(longitude: Double) = (longitude + 180) / 360

        fun worldY(latitude: Double): Double {
            val rad = latitude * PI / 180
            return (1 - ln(tan(rad) + 1 / cos(rad)) / PI) / 2
        }
    }
}
