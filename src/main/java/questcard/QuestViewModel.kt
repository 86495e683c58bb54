package questcard

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * What a quest card shows: the reward, the quest, a status line, and the icon background and
 * colour of the quest's status.
 */
data class QuestViewModel(
    val rewardTitle: String,
    val questTitle: String,
    val statusText: String,
    @DrawableRes val iconBgRes: Int,
    @ColorRes val colorRes: Int
)
