package ui.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over [items]; each row is made from the layout of the binder whose item type it has and
 * bound by that binder.
 */
abstract class RecyclerAdapter<T>(private var items: List<RecyclerItem<T>>) :
    RecyclerView.Adapter<RecyclerAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Asked for on first use, once the subclass is constructed.
    private val binders by lazy { getBinderTypes() }

    abstract fun getBinderTypes(): List<RecyclerViewBinder<T>>

    /** Replaces the items and rebinds every row. */
    open fun update(newList: List<RecyclerItem<T>>) {
        items = newList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutId = binders.first { it.itemType == viewType }.layoutId
        return ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        binders.first { it.itemType == item.itemType }.viewHolderAction(holder.itemView, item.item)
    }
}
