package data

import app.data.repository.HeatmapRepository
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.floor
import taxi.tap30.api.DriverApi
import taxi.tap30.driver.core.entity.Heatmap
import taxi.tap30.driver.core.entity.Location

/**
 * Demand heatmaps around a location. Each fetched heatmap is kept for the area (a grid cell of
 * [AREA_DEGREES]) its location lies in; the cached one is served for any location of that area.
 */
class HeatmapRepositoryImpl(private val driverApi: DriverApi) : HeatmapRepository {

    private val heatmaps = ConcurrentHashMap<String, Heatmap>()

    override fun getCurrentHeatmap(location: Location): Single<Heatmap> =
        driverApi.getHeatmap(location.latitude, location.longitude).map { response ->
            Heatmap(response.data.tiles.mapValues { (_, tiles) -> tiles.map { Heatmap.Tile(it.bottomLeft, it.topRight) } })
        }.doOnSuccess { heatmaps[areaOf(location)] = it }

    /** The heatmap kept for the location's area, or a fetched one when there is none. */
    override fun getCachedHeatmap(location: Location): Single<Heatmap> = Single.defer {
        heatmaps[areaOf(location)]?.let { Single.just(it) } ?: getCurrentHeatmap(location)
    }

    private fun areaOf(location: Location): String =
        "${floor(location.latitude / AREA_DEGREES).toLong()}:${floor(location.longitude / AREA_DEGREES).toLong()}"

    companion object {
        /** About a kilometre. */
        const val AREA_DEGREES = 0.01
    }
}
