/*
 * Builds its row in code: a weighted label filling the width and a cancel text at the end. setUp
 * can be called again for each new destination; it first cancels any pending dismissal, then posts
 * onDismiss on this view to run at endTimeMillis. dispose removes that post.
 */
package taxi.tap30.driver.ui.widget

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.Date
import taxi.tap30.driver.R

/**
 * Banner of the active favourite destination: its label and until when it holds, with a cancel
 * button; when the time is over it tells onDismiss.
 */
class ActiveFavoriteDestinationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
  LinearLayout(context, attrs) {

  private val label = TextView(context).apply { setTextColor(ContextCompat.getColor(context, R.color.home_text)) }

  private val cancel = TextView(context).apply {
    setText(R.string.favorite_destination_cancel)
    setTextColor(ContextCompat.getColor(context, R.color.colorRedPrimary))
    setPadding(24, 24, 24, 24)
  }

  private var dismissAtEnd: Runnable? = null

  init {
    orientation = HORIZONTAL
    gravity = Gravity.CENTER_VERTICAL
    setBackgroundColor(ContextCompat.getColor(context, R.color.home_card))
    setPadding(24, 12, 24, 12)
    addView(label, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    addView(cancel)
  }

  fun setUp(
    favoriteDestination: String?,
    startTimeMillis: Long?,
    endTimeMillis: Long?,
    onDismiss: () -> Unit,
    onCancel: () -> Unit
  ) {
    dispose()
    val name = favoriteDestination ?: context.getString(R.string.home_favorite_destination)
    // With an end time, the label adds it in the device's 12- or 24-hour time format; without one
    // it is the name alone.
    label.text = endTimeMillis?.let {
      context.getString(R.string.favorite_destination_until, name, DateFormat.getTimeFormat(context).format(Date(it)))
    } ?: name
    cancel.setOnClickListener { onCancel() }
    endTimeMillis?.let {
      // The delay is the time left, floored at zero: an end already past runs onDismiss on the
      // next loop, e.g. an end 5 s ago gives delay 0.
      dismissAtEnd = Runnable(onDismiss).also { runnable -> postDelayed(runnable, (it - System.currentTimeMillis()).coerceAtLeast(0)) }
    }
  }

  /** Stops waiting for the end of the time. */
  fun dispose() {
    dismissAtEnd?.let(::removeCallbacks)
    dismissAtEnd = null
  }
}
