// Stand-in for the map library's heatmap layer: coloured tile groups drawn over the map at [alpha].
package mapview

import mapmodels.TileBounds
import mapmodels.TileId

class HeatmapLayer(coloredTiles: Map<TileId, List<TileBounds>>) {

    /** The map drawing this layer; redrawn when the tiles or the alpha change. */
    var map: MapView? = null

    var alpha: Float = 1f
        set(value) {
            field = value
            map?.invalidate()
        }

    var coloredTiles: Map<TileId, List<TileBounds>> = coloredTiles
        set(value) {
            field = value
            map?.invalidate()
        }
}
