/*
 * Reads and submits traversed distances through the API and keeps the feature's config. getConfig
 * fetches the config only while none is held and then caches it. updateConfig overwrites the held
 * config, so later getConfig calls return it without asking the server.
 */
package data

import app.data.repository.TraversedDistanceRepository
import dto.CompetitorTraversedDistanceDto
import model.TraversedDistanceResult
import taxi.tap30.api.TraverseDistanceAPI
import taxi.tap30.driver.core.entity.CompetitorTraversedDistance
import taxi.tap30.driver.core.entity.TraversedDistanceConfig

/** Traversed distances from and to the server. The config is fetched once and then kept; updateConfig replaces the kept one. */
class TraversedDistanceRepositoryImpl(private val api: TraverseDistanceAPI) : TraversedDistanceRepository {

    /**
     * Volatile so a config set by updateConfig on one thread is seen by getConfig on another.
     */
    @Volatile
    private var config: TraversedDistanceConfig? = null

    /**
     * Wraps only the meter count from the response.
     */
    override suspend fun getTraversedDistance(): TraversedDistanceResult =
        TraversedDistanceResult(api.getTraversedDistance().data.distanceMeters)

    override suspend fun submitTraversedDistance(traversedDistance: CompetitorTraversedDistance) {
        // The date goes out as its epoch value, with the competitor's package name and distance.
        api.submitTraversedDistance(
            CompetitorTraversedDistanceDto(traversedDistance.packageName, traversedDistance.distanceMeters, traversedDistance.date.timeEpoch)
        )
    }

    /**
     * While empty this fetches, builds the config from the enabled flag and package names, and
     * stores it; later calls skip the network.
     */
    override suspend fun getConfig(): TraversedDistanceConfig =
        config ?: api.getConfig().data.let { TraversedDistanceConfig(it.isEnabled, it.competitorPackageNames) }.also { config = it }

    override fun updateConfig(config: TraversedDistanceConfig) {
        this.config = config
    }
}
