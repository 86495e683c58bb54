/*
 * Inflates the bar into the activity's content frame at full width with top gravity and keeps a
 * reference to it. show fills in the message, background colour, action text and close icon; while
 * a bar is held, further calls do nothing. dismiss detaches the held bar and forgets it, so a
 * later show builds a fresh one. The action and the close icon both go through close.
 */
package taxi.tap30.ui.snackbar

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import taxi.tap30.driver.R

/**
 * A message bar over the top of the activity's content; it stays until the driver closes it or
 * [dismiss] is called.
 */
class TopSnackBar internal constructor(
    private val activity: Activity,
    private val message: String,
    private val backgroundResource: Int,
    private val actionText: String?,
    private val showActionIcon: Boolean,
    private val onCloseClickListener: View.OnClickListener?
) {

    private var view: View? = null

    fun show() {
        if (view != null) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val bar = LayoutInflater.from(activity).inflate(R.layout.view_top_snackbar, content, false)
        bar.setBackgroundColor(ContextCompat.getColor(activity, backgroundResource))
        bar.findViewById<TextView>(R.id.topsnackbar_text)!!.text = message
        bar.findViewById<TextView>(R.id.topsnackbar_action)!!.apply {
            // A null action text hides the action view.
            visibility = if (actionText == null) View.GONE else View.VISIBLE
            text = actionText
            setOnClickListener { close(it) }
        }
        bar.findViewById<View>(R.id.topsnackbar_close)!!.apply {
            visibility = if (showActionIcon) View.VISIBLE else View.GONE
            setOnClickListener { close(it) }
        }
        content.addView(bar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        view = bar
    }

    fun dismiss() {
        view?.let { (it.parent as? ViewGroup)?.removeView(it) }
        view = null
    }

    private fun close(clicked: View) {
        // Dismissing first means a listener that calls show again gets a new bar instead of the
        // held one.
        dismiss()
        onCloseClickListener?.onClick(clicked)
    }
}
