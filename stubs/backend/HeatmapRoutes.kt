// Stand-in for the heatmap endpoint: grid tiles around the asked location, coloured by how many ride requests (demand points) fall in each.
package backend

import dto.HeatmapDto
import dto.HeatmapTileDto
import kotlin.math.abs
import kotlin.math.floor
import taxi.tap30.driver.core.entity.Location

object HeatmapRoutes : Routes {

    /** Tile edge and how far from the location tiles are sent, in degrees. */
    const val TILE_DEGREES = 0.005
    const val RADIUS_DEGREES = 0.05

    override fun register(router: Router) {
        // Tile ids are demand levels: "low" (1 request), "medium" (2-3), "high" (4 or more).
        router.get("/v2/heatmap") { call ->
            val latitude = call.doubleQuery("latitude")
            val longitude = call.doubleQuery("longitude")
            val counts = call.state.demandPoints
                .filter { abs(it.latitude - latitude) <= RADIUS_DEGREES && abs(it.longitude - longitude) <= RADIUS_DEGREES }
                .groupingBy { Pair(floor(it.latitude / TILE_DEGREES).toLong(), floor(it.longitude / TILE_DEGREES).toLong()) }
                .eachCount()
            val tiles = counts.entries.groupBy({ level(it.value) }, { (cell, _) ->
                HeatmapTileDto(Location(cell.first * TILE_DEGREES, cell.second * TILE_DEGREES),
                        Location((cell.first + 1) * TILE_DEGREES, (cell.second + 1) * TILE_DEGREES))
            })
            ok(HeatmapDto(tiles))
        }
    }

    private fun level(count: Int) = when {
        count >= 4 -> "high"
        count >= 2 -> "medium"
        else -> "low"
    }

    private fun Call.doubleQuery(name: String): Double =
        query(name)?.toDoubleOrNull() ?: throw ApiFailure(400, "BAD_REQUEST", "Missing or bad query parameter $name")
}
