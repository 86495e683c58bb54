/*
 * Positions run data rows first, then the loading row, then the retry row, each extra row present
 * only while its flag is set. Item count, view type and binding all derive positions from
 * items.size and the two flags, and the flag setters notify single insertions or removals at the
 * matching trailing position.
 */
package ui.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over [items], each bound by the binder of its item type, followed by an optional
 * loading row and an optional retry row (the [loadingBinder] and [retryBinder] layouts).
 */
open class StateRecyclerAdapter<T>(
    private val binders: List<RecyclerViewBinder<T>>,
    private val loadingBinder: RecyclerViewBinder<Any>,
    private val retryBinder: RecyclerViewBinder<Any>
) : RecyclerView.Adapter<StateRecyclerAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    val items: MutableList<RecyclerItem<@JvmWildcard T>> = ArrayList()

    /** The loading row, right after the items. */
    var isShowingLoading = false
        set(value) {
            // An unchanged value sends nothing; otherwise a second showLoading would report a row
            // that is already there.
            if (field == value) return
            field = value
            // With 5 items the loading row is position 5, and a retry row after it moves up to 5
            // when it goes.
            if (value) notifyItemInserted(items.size) else notifyItemRemoved(items.size)
        }

    /** The retry row, after the items and the loading row. */
    var isShowingRetry = false
        set(value) {
            if (field == value) return
            field = value
            // With 5 items the retry row is position 6 under a loading row and 5 without one.
            val position = items.size + if (isShowingLoading) 1 else 0
            if (value) notifyItemInserted(position) else notifyItemRemoved(position)
        }

    fun showLoading() {
        isShowingRetry = false
        isShowingLoading = true
    }

    fun showRetry() {
        isShowingLoading = false
        isShowingRetry = true
    }

    fun hideAll() {
        isShowingLoading = false
        isShowingRetry = false
    }

    /**
     * Replaces the items; a null flag leaves that row as it is.
     */
    open fun update(newList: List<RecyclerItem<out T>>, showLoading: Boolean?, showRetry: Boolean?) {
        items.clear()
        items.addAll(newList)
        // Flags change after the list is replaced, so their notifications use the new size.
        showLoading?.let { isShowingLoading = it }
        showRetry?.let { isShowingRetry = it }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size + (if (isShowingLoading) 1 else 0) + (if (isShowingRetry) 1 else 0)

    override fun getItemViewType(position: Int): Int = when {
        position < items.size -> items[position].itemType
        isShowingLoading && position == items.size -> loadingBinder.itemType
        else -> retryBinder.itemType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The loading and retry types are matched first, so a data binder with one of those types
        // never supplies a layout.
        val layoutId = when (viewType) {
            loadingBinder.itemType -> loadingBinder.layoutId
            retryBinder.itemType -> retryBinder.layoutId
            else -> binders.first { it.itemType == viewType }.layoutId
        }
        return ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val viewType = getItemViewType(position)) {
            // The extra rows carry no data and are bound with Unit.
            loadingBinder.itemType -> loadingBinder.viewHolderAction(holder.itemView, Unit)
            retryBinder.itemType -> retryBinder.viewHolderAction(holder.itemView, Unit)
            else -> binders.first { it.itemType == viewType }.viewHolderAction(holder.itemView, items[position].item)
        }
    }
}
