package taxi.tap30.driver.drive.features.inride

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A wide button of the in-ride screen: one label ([textView]) on a themable background.
 */
class DriveActionButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val textView = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        isClickable = true
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * [background] filled with [backgroundColor] (when it is a shape), the label in [textColor], a
     * press shown in [rippleColor].
     */
    fun setThemeColor(backgroundColor: Int, textColor: Int, background: Drawable, rippleColor: Int) {
        (background as? GradientDrawable)?.setColor(backgroundColor)
        textView.setTextColor(textColor)
        this.background = RippleDrawable(ColorStateList.valueOf(rippleColor), background, null)
    }
}
