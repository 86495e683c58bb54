package dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.driver.core.entity.LoyaltyLevel
import taxi.tap30.driver.core.entity.LoyaltyStatus

/** Data of GET v2/loyalty/levels, lowest level first. */
data class LoyaltyLevelsDto(@SerializedName("levels") val levels: List<LoyaltyLevel>)

/** Data of GET v2/loyalty/status and POST v2/loyalty/join; the app Gson's loyalty-status adapter reads the subtype. */
data class LoyaltyStatusDto(@SerializedName("loyaltyStatus") val loyaltyStatus: LoyaltyStatus)
