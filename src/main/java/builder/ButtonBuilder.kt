package builder

import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Styles a dialog's button: text, colours and size go straight to the button; [isLoadable] tells
 * the dialog to show progress instead of the button while its action runs.
 */
class ButtonBuilder(private val button: TextView) {

    var isLoadable = false

    fun setText(text: String) {
        button.text = text
    }

    fun setTextColorResource(@ColorRes color: Int) {
        button.setTextColor(ContextCompat.getColor(button.context, color))
    }

    fun setBackgroundColor(@ColorInt color: Int) {
        button.setBackgroundColor(color)
    }

    fun setTextSize(size: Float) {
        button.textSize = size
    }
}
