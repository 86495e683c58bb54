// Stand-in for the map library's event listeners.
package maps

interface MapEvents {

    /** Called when the camera stops moving, with the zoom it stopped at. */
    interface CameraIdleListener {
        fun onCameraIdle(zoom: Float)
    }
}
