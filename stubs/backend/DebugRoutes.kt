// Stand-in for the debug endpoint: keeps every location the app logs.
package backend

import dto.DebugLocationDto

object DebugRoutes : Routes {

    override fun register(router: Router) {
        router.post("/v2/debug/location") { call ->
            call.state.debugLocations += call.json<DebugLocationDto>()
            ok()
        }
    }
}
