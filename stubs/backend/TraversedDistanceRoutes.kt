// Stand-in for the traversed-distance endpoints: the driver's distance, the competitor distances the app reports, the config.
package backend

import dto.CompetitorTraversedDistanceDto
import dto.TraversedDistanceDto

object TraversedDistanceRoutes : Routes {

    override fun register(router: Router) {
        router.get("/v2/traversed-distance") { call -> ok(TraversedDistanceDto(call.state.traversedDistanceMeters)) }

        // Only distances of the apps the config names are taken.
        router.post("/v2/traversed-distance/competitor") { call ->
            val distance = call.json<CompetitorTraversedDistanceDto>()
            if (distance.packageName !in call.state.traversedDistanceConfig.competitorPackageNames) {
                throw ApiFailure(400, "UNKNOWN_PACKAGE", "${distance.packageName} is not a tracked app")
            }
            call.state.competitorDistances += distance
            ok()
        }

        router.get("/v2/traversed-distance/config") { call -> ok(call.state.traversedDistanceConfig) }
    }
}
