/*
 * Pairs a list item with its integer view type.
 */
package ui.recycler

data class RecyclerItem<out ITEM>(
    val item: ITEM,
    val itemType: Int,
)
