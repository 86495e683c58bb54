package dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.driver.core.entity.ZoneConfig

/**
 * Data of GET v2/driver/zoneConfig and PUT v2/driver/zoneConfig/{id}: every zone setting in display
 * order, read by the app Gson's zone-config adapter (taxi.tap30.api.gson).
 */
data class ZoneConfigsDto(@SerializedName("zoneConfigs") val zoneConfigs: List<ZoneConfig>)

/** Body of PUT v2/driver/zoneConfig/{id}. */
data class ZoneConfigUpdateDto(@SerializedName("enabled") val enabled: Boolean)
