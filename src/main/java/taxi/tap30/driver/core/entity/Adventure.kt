package taxi.tap30.driver.core.entity

import java.io.Serializable

/**
 * A quest with the reward for doing it.
 */
data class Adventure(
    val quest: Quest,
    val reward: Reward
) : Serializable

data class Quest(
    val id: String,
    val title: String,
    val status: QuestStatus,
    val startDate: TimeEpoch,
    val endDate: TimeEpoch
) : Serializable

data class Reward(val title: String) : Serializable

enum class QuestStatus {
    TODO,
    IN_PROGRESS,
    EXPIRED,
    DONE
}

/**
 * Milliseconds since the epoch.
 */
data class TimeEpoch(val timeEpoch: Long) : Serializable

enum class Tap30Date {
    TODAY,
    YESTERDAY,
    OTHER
}
