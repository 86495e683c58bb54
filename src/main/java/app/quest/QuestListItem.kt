package app.quest

import taxi.tap30.driver.core.entity.Adventure

/**
 * A row is either one adventure or the divider between the active and the archived adventures.
 */
sealed class QuestListItem {
    data class QuestItem(val adventure: Adventure) : QuestListItem()
    object DividerItem : QuestListItem()

}
