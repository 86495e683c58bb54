// Stand-in for the map library's fragment: hosts the map view, runs blocks once the map exists (initialized) and once it has its size (ready).
package map

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.map.MapController
import taxi.tap30.driver.core.entity.MapStyle

class MapFragment : Fragment() {

    private var map: MapController? = null

    private var mapStyle = MapStyle.DAY

    private val initializedBlocks = mutableListOf<MapController.() -> Unit>()

    private val readyBlocks = mutableListOf<MapController.() -> Unit>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapController(inflater.context).also { view ->
            view.night = mapStyle == MapStyle.NIGHT
            map = view
            view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> runReady() }
            initializedBlocks.toList().also { initializedBlocks.clear() }.forEach { view.it() }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        map = null
    }

    fun setMapStyle(context: Context, style: MapStyle) {
        mapStyle = style
        map?.night = style == MapStyle.NIGHT
    }

    /** Runs [block] now if the map exists, otherwise once it does. */
    fun onInitialized(block: MapController.() -> Unit) {
        map?.block() ?: run { initializedBlocks += block }
    }

    /** Runs [block] now if the map has its size, otherwise once it has. */
    fun onReady(block: MapController.() -> Unit) {
        readyBlocks += block
        runReady()
    }

    private fun runReady() {
        val view = map?.takeIf { it.width > 0 } ?: return
        readyBlocks.toList().also { readyBlocks.clear() }.forEach { view.it() }
    }
}
