// Stand-in for the zone-settings endpoints: the driver's zone list; a toggle switches one zone and answers with the whole list.
package backend

import dto.ZoneConfigUpdateDto
import dto.ZoneConfigsDto
import taxi.tap30.api.gson.zoneConfigAdapter
import taxi.tap30.driver.core.entity.ZoneConfig

object ZoneConfigRoutes : Routes {

    override fun register(router: Router) {
        router.get("/v2/driver/zoneConfig") { call -> zones(call) }

        router.put("/v2/driver/zoneConfig/{id}") { call ->
            val enabled = call.json<ZoneConfigUpdateDto>().enabled
            val zones = call.state.zoneConfigs
            val index = zones.indexOfFirst { it is ZoneConfig.ToggleZoneConfig && it.id == call.param("id") }
            if (index < 0) throw ApiFailure(404, "NOT_FOUND", "No zone toggle ${call.param("id")}")
            zones[index] = (zones[index] as ZoneConfig.ToggleZoneConfig).copy(isEnabled = enabled)
            zones(call)
        }
    }

    /** The list in the envelope, each zone tagged with its type as the app's adapter reads it. */
    private fun zones(call: Call): Reply {
        val gson = call.gson.newBuilder().registerTypeAdapterFactory(zoneConfigAdapter).create()
        return Reply(200, "{\"data\":" + gson.toJson(ZoneConfigsDto(call.state.zoneConfigs.toList())) + "}")
    }
}
