package builder

import android.widget.TextView
import androidx.core.text.HtmlCompat
import taxi.tap30.driver.core.entity.HtmlString

/**
 * Fills a dialog's text: an [HtmlString] is shown as formatted text, its line breaks kept.
 */
class TextBuilder(private val textView: TextView) {

    fun setText(text: HtmlString) {
        textView.text = HtmlCompat.fromHtml(text.value.replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
