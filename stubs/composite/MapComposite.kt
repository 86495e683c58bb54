// Stand-in for the map library's map composite: keeps the camera, markers, heatmap layers and the driver's position for a screen, shows them in a fresh MapView each time the screen has a view, and reports GPS (or mock) fixes and camera stops to the screen's listeners.
package composite

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import mapmodels.MockResult
import maps.MapEvents
import mapview.HeatmapLayer
import mapview.MapView
import mapview.Marker
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.MapStyle

/**
 * [onInit] runs with the first view only; [deferred] callbacks run once a view exists. Listeners
 * belong to one view and are dropped with it.
 */
class MapComposite(val mapStyle: MapStyle, private val onInit: (MapView) -> Unit) {

    var cameraTarget: LatLng? = null
        private set

    var zoom = 15f
        private set

    val markers = mutableListOf<Marker>()

    val heatmapLayers = mutableListOf<HeatmapLayer>()

    /** The last fix shown as the driver's position. */
    var myLocation: android.location.Location? = null
        private set

    var mapView: MapView? = null
        private set

    private var initialized = false

    private val cameraIdleListeners = mutableListOf<MapEvents.CameraIdleListener>()

    private var myLocationListener: GoogleMap.OnMyLocationChangeListener? = null

    private val deferredCallbacks = mutableListOf<(MapView) -> Unit>()

    private val handler = Handler(Looper.getMainLooper())

    private var mockRun: MockRun? = null

    private val gpsListener = LocationListener { if (mockRun == null) onFix(it) }

    /** Puts a new map view under everything else in [container] and starts following the GPS. */
    fun attach(container: ViewGroup) {
        val view = MapView(container.context, this)
        container.addView(view, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mapView = view
        heatmapLayers.forEach { it.map = view }
        if (!initialized) {
            initialized = true
            onInit(view)
        }
        enableMyLocation()
        deferredCallbacks.toList().also { deferredCallbacks.clear() }.forEach { it(view) }
    }

    /** Takes the map view out and forgets the listeners of that view; the map's content stays. */
    fun detach() {
        val view = mapView ?: return
        (view.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(gpsListener)
        stopMock()
        (view.parent as? ViewGroup)?.removeView(view)
        heatmapLayers.forEach { it.map = null }
        mapView = null
        cameraIdleListeners.clear()
        myLocationListener = null
        deferredCallbacks.clear()
    }

    fun addOnCameraIdleListener(listener: MapEvents.CameraIdleListener) {
        cameraIdleListeners += listener
    }

    fun setOnMyLocationChangedListener(listener: GoogleMap.OnMyLocationChangeListener?) {
        myLocationListener = listener
    }

    /** Runs [callback] with the map view now, or once there is one. */
    fun deferred(callback: (MapView) -> Unit) {
        mapView?.let(callback) ?: run { deferredCallbacks += callback }
    }

    /** The camera target; nothing while the camera has not been placed. */
    fun centerOfMap(callback: (Location) -> Unit) {
        cameraTarget?.let { callback(Location(it.latitude, it.longitude)) }
    }

    /** There is no animation here: the camera jumps. */
    fun animateTo(latLng: LatLng, zoom: Float) = moveTo(latLng, zoom)

    fun moveTo(latLng: LatLng, zoom: Float) {
        cameraTarget = latLng
        this.zoom = zoom
        mapView?.invalidate()
        cameraIdleListeners.toList().forEach { it.onCameraIdle(zoom) }
    }

    /** A marker with [icon] (0: the map's dot) at [latLng]. */
    fun addMarker(latLng: LatLng, @DrawableRes icon: Int, context: Context): Marker =
        Marker(latLng, if (icon != 0) ContextCompat.getDrawable(context, icon) else null).also {
            markers += it
            mapView?.invalidate()
        }

    fun removeMarker(marker: Marker) {
        markers -= marker
        mapView?.invalidate()
    }

    fun addHeatmapLayer(layer: HeatmapLayer) {
        heatmapLayers += layer
        layer.map = mapView
        mapView?.invalidate()
    }

    /**
     * While [active], reports a fix at [position] every [intervalMillis] instead of the GPS's; on
     * stopping, [onFinish] gets the last position sent.
     */
    fun mockLocation(active: Boolean, position: LatLng?, intervalMillis: Int, onFinish: (MockResult) -> Unit) {
        stopMock()
        if (active && position != null) {
            mockRun = MockRun(position, intervalMillis.toLong(), onFinish).also { handler.post(it) }
        }
    }

    private fun stopMock() {
        val run = mockRun ?: return
        handler.removeCallbacks(run)
        mockRun = null
        run.onFinish(MockResult(run.lastSent, run.sent))
    }

    /** Follows the GPS while there is a view, once the location permission is there. */
    fun enableMyLocation() {
        val context = mapView?.context ?: return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!manager.allProviders.contains(LocationManager.GPS_PROVIDER)) return
        manager.removeUpdates(gpsListener)
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, GPS_INTERVAL_MILLIS, 0f, gpsListener, Looper.getMainLooper())
    }

    private fun onFix(fix: android.location.Location) {
        myLocation = fix
        mapView?.invalidate()
        myLocationListener?.onMyLocationChange(fix)
    }

    private inner class MockRun(val position: LatLng, val intervalMillis: Long, val onFinish: (MockResult) -> Unit) : Runnable {
        var lastSent: LatLng? = null
        var sent = 0

        override fun run() {
            onFix(android.location.Location("mock").apply {
                latitude = position.latitude
                longitude = position.longitude
                accuracy = 1f
                time = System.currentTimeMillis()
            })
            lastSent = position
            sent++
            handler.postDelayed(this, intervalMillis)
        }
    }

    companion object {
        const val GPS_INTERVAL_MILLIS = 1000L
    }
}
