/*
 * Shows the active ride's addresses as a RecyclerView list with one TextView row per
 * DestinationItem. Each row gets an origin or destination marker at its start. Callers replace the
 * whole list through updateAdapter.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import taxi.tap30.driver.R

/**
 * The addresses of the active ride, each marked as origin or destination.
 */
class DestinationsAdapter : RecyclerView.Adapter<DestinationsAdapter.ViewHolder>() {

    private var items: List<DestinationItem> = emptyList()

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * Swaps in the new list and redraws every row, with no per-item diff.
     */
    fun updateAdapter(items: List<DestinationItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_drive_destination, parent, false) as TextView)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item.address
        // Only ORIGIN gets the origin marker; every other type, DESTINATION included, gets the
        // destination marker, drawn at the start side (the right in RTL).
        val icon = if (item.type == DestinationType.ORIGIN) R.drawable.ic_origin_marker else R.drawable.ic_destination_marker
        holder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
    }
}
