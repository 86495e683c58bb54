package app.quest

import taxi.tap30.driver.core.entity.Adventure

/**
 * A row is either one adventure or the single placeholder shown for an empty list.
 */
sealed class QuestListItem {
    data class QuestItem(val adventure: Adventure) : QuestListItem()
    object QuestListEmptyItem : QuestListItem()

}
