package taxi.tap30.api.gson

import com.google.gson.TypeAdapterFactory
import taxi.tap30.driver.core.entity.FaqCategory
import taxi.tap30.driver.core.entity.LoyaltyStatus
import taxi.tap30.driver.core.entity.ZoneConfig

/**
 * FAQ nodes: a SECTION holds children, a QUESTION carries its answer.
 */
val faqTypeAdapter: TypeAdapterFactory = RuntimeTypeAdapterFactory(FaqCategory::class.java)
    .registerSubtype(FaqCategory.Section::class.java, "SECTION")
    .registerSubtype(FaqCategory.Question::class.java, "QUESTION")

/**
 * Loyalty club status: NOT_JOINED or JOINED.
 */
val loyaltyStatusTypeAdapter: TypeAdapterFactory = RuntimeTypeAdapterFactory(LoyaltyStatus::class.java)
    .registerSubtype(LoyaltyStatus.NotJoined::class.java, "NOT_JOINED")
    .registerSubtype(LoyaltyStatus.Joined::class.java, "JOINED")

/**
 * Zone settings: TOGGLE (can be switched) or LABEL (shown only).
 */
val zoneConfigAdapter: TypeAdapterFactory = RuntimeTypeAdapterFactory(ZoneConfig::class.java)
    .registerSubtype(ZoneConfig.ToggleZoneConfig::class.java, "TOGGLE")
    .registerSubtype(ZoneConfig.LabelZoneConfig::class.java, "LABEL")
