package data

import app.data.repository.ZoneConfigRepository
import dto.ZoneConfigUpdateDto
import taxi.tap30.api.DriverApi
import taxi.tap30.driver.core.entity.ZoneConfig

/** The driver's zone settings; a toggle answers with the whole list as the server now has it. */
class ZoneConfigRepositoryImpl(private val driverApi: DriverApi) : ZoneConfigRepository {

    override suspend fun getZoneConfig(): List<ZoneConfig> = driverApi.getZoneConfig().data.zoneConfigs

    override suspend fun updateZoneConfig(toggleZoneConfig: ZoneConfig.ToggleZoneConfig, enable: Boolean): List<ZoneConfig> =
        driverApi.updateZoneConfig(toggleZoneConfig.id, ZoneConfigUpdateDto(enable)).data.zoneConfigs
}
