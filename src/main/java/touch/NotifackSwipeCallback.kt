/*
 * Lets an ItemTouchHelper swipe notice rows toward start or end while refusing every drag; a
 * completed swipe asks the adapter to remove the row at the holder's adapter position at that
 * moment.
 */
package touch

import adapters.NotifackAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swiping a notice sideways takes it off the list.
 */
class NotifackSwipeCallback(private val adapter: NotifackAdapter) : ItemTouchHelper.Callback() {

  override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
    makeMovementFlags(0, ItemTouchHelper.START or ItemTouchHelper.END)

  override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

  override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    adapter.removeNotifack(viewHolder.adapterPosition)
  }
}
