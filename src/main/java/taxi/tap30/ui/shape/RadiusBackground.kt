package taxi.tap30.ui.shape

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * This shape filled with [colorHex] ("#RRGGBB") with corners of [radius] pixels.
 */
fun GradientDrawable.toRadiusBackground(colorHex: String, radius: Int): Drawable = apply {
  setColor(Color.parseColor(colorHex))
  cornerRadius = radius.toFloat()
}
