/*
 * Gson shapes of the quest lists, where each adventure pairs a quest with its reward and quest
 * status is read into the QuestStatus enum.
 */
package dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.driver.core.entity.QuestStatus

/** Data of the quest list endpoints. */
data class AdventuresDto(@SerializedName("adventures") val adventures: List<AdventureDto>)

/**
 * Both parts are non-null types, yet Gson can still leave them null if the server omits them.
 */
data class AdventureDto(
    @SerializedName("quest") val quest: QuestDto,
    @SerializedName("reward") val reward: RewardDto
)

/** Dates are epoch milliseconds. */
data class QuestDto(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("status") val status: QuestStatus,
    @SerializedName("startDate") val startDate: Long,
    @SerializedName("endDate") val endDate: Long
)

data class RewardDto(@SerializedName("title") val title: String)

/** Data of GET v2/adventure/active/count. */
data class AdventureCountDto(@SerializedName("count") val count: Int)
