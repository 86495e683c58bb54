// Stand-in for the zone-settings endpoints: the driver's zone list; a toggle switches one zone and answers with the whole list.
package backend

import dto.ZoneConfigUpdateDto
import dto.ZoneConfigsDto
import taxi.tap30.driver.core.entity.ZoneConfig

object ZoneConfigRoutes : Routes {

    override fun register(router: Router) {
        router.get("/v2/driver/zoneConfig") { call -> ok(ZoneConfigsDto(call.state.zoneConfigs.toList())) }

        router.put("/v2/driver/zoneConfig/{id}") { call ->
            val enabled = call.json<ZoneConfigUpdateDto>().enabled
            val zones = call.state.zoneConfigs
            val index = zones.indexOfFirst { it is ZoneConfig.ToggleZoneConfig && it.id == call.param("id") }
            if (index < 0) throw ApiFailure(404, "NOT_FOUND", "No zone toggle ${call.param("id")}")
            zones[index] = (zones[index] as ZoneConfig.ToggleZoneConfig).copy(isEnabled = enabled)
            ok(ZoneConfigsDto(zones.toList()))
        }
    }
}
