package taxi.tap30.driver.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A button that waits for its action: [loadingMode] disables it with a progress text,
 * [enableMode] brings back its text and taps.
 */
class LoadingButton(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private var label: CharSequence = text

    fun loadingMode() {
        label = text
        text = "…"
        isEnabled = false
    }

    fun enableMode() {
        text = label
        isEnabled = true
    }
}
