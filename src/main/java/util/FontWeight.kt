package util

import android.widget.TextView
import io.github.inflationx.calligraphy3.CalligraphyUtils

/**
 * The weights of the app's face, each its own font file.
 */
enum class FontWeight(val fontPath: String) {
    REGULAR("fonts/IRANSans.ttf"),
    LIGHT("fonts/IRANSans_Light.ttf")
}

fun TextView.applyFont(fontWeight: FontWeight) {
    CalligraphyUtils.applyFontToTextView(context, this, fontWeight.fontPath)
}
