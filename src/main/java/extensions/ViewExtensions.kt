package extensions

import android.view.View
import android.widget.TextView
import io.github.inflationx.calligraphy3.CalligraphyUtils
import kotlin.math.roundToInt

/** The bold face the screens use for titles and amounts (the default face is the medium one). */
private const val BOLD_FONT_PATH = "fonts/IRANSans_Bold.ttf"

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Visible when [isVisible], otherwise gone.
 */
fun View.visibleBy(isVisible: Boolean) {
    if (isVisible) visible() else gone()
}

fun TextView.applyFont() {
    CalligraphyUtils.applyFontToTextView(context, this, BOLD_FONT_PATH)
}

object ViewExtensions {

    /** [dp] in this device's pixels. */
    @JvmStatic
    fun getDpToPixel(dp: Int): Int = (dp * android.content.res.Resources.getSystem().displayMetrics.density).roundToInt()
}
