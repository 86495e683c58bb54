package app.quest

import androidx.recyclerview.widget.DiffUtil
import ui.recycler.RecyclerItem

/**
 * The constructor takes the new list first and the old list second, the reverse of DiffUtil's
 * usual order.
 */
class QuestListDiffCallback(
    val newItems: List<RecyclerItem<out QuestListItem>>,
    val oldItems: List<RecyclerItem<out QuestListItem>>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    /**
     * Rows match only when view types agree. Quest rows compare by adventure.quest, and the
     * dividers always match each other.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        if (oldItem.itemType == newItem.itemType) {
            with(oldItem.item) {
                return when (this) {
                    is QuestListItem.QuestItem -> {
                        (newItem.item as? QuestListItem.QuestItem)?.run {
                            this.adventure.quest == (oldItem.item as QuestListItem.QuestItem).adventure.quest
                        } ?: false
                    }
                    is QuestListItem.DividerItem -> {
                        newItem.item is QuestListItem.DividerItem
                    }
                }
            }
        } else {
            return false
        }
    }

    /**
     * A matched row is rebound when its item changed, e.g. a quest's progress.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
