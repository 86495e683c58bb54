/*
 * Shows short text notices in a RecyclerView, and a main-thread Handler removes each one
 * NOTICE_MILLIS after it was added. Removal finds the notice by its text. When the list becomes
 * empty, the onEmpty callback runs so the caller can hide the list.
 */
package adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import taxi.tap30.driver.R

/**
 * Notices that each stay on screen for [NOTICE_MILLIS]; [onEmpty] runs when the last one is gone.
 */
class TimerNotificationAdapter(private val onEmpty: () -> Unit) :
    RecyclerView.Adapter<TimerNotificationAdapter.ViewHolder>() {

    private val notifications = mutableListOf<String>()

    private val handler = Handler(Looper.getMainLooper())

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun addNotification(text: String) {
        notifications += text
        notifyItemInserted(notifications.size - 1)
        // Removal is keyed on the text, not the position, because notices that left earlier may
        // have shifted positions by the time this runs.
        handler.postDelayed({ removeNotification(text) }, NOTICE_MILLIS)
    }

    private fun removeNotification(text: String) {
        // With two equal texts the first match goes, which is the older one, since every timer has
        // the same length.
        val index = notifications.indexOf(text)
        notifications.removeAt(index)
        notifyItemRemoved(index)
        if (notifications.isEmpty()) onEmpty()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_drive_notification, parent, false) as TextView)

    override fun getItemCount() = notifications.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = notifications[position]
    }

    companion object {
        const val NOTICE_MILLIS = 5000L
    }
}
