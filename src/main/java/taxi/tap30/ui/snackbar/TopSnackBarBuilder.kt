package taxi.tap30.ui.snackbar

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import taxi.tap30.driver.R

/**
 * Sets up a [TopSnackBar] showing [text] at the top of [activity].
 */
class TopSnackBarBuilder(private val activity: Activity, private val text: String) {

    private var onCloseClickListener: View.OnClickListener? = null

    @ColorRes
    private var backgroundResource: Int = R.color.primary_error

    private var actionText: String? = null

    private var showActionIcon = true

    /**
     * Called when the driver taps the action (or the close icon); the bar closes then.
     */
    fun setOnCloseClickListener(listener: View.OnClickListener) = apply { onCloseClickListener = listener }

    fun setBackGroundResource(@ColorRes colorResource: Int) = apply { backgroundResource = colorResource }

    fun setActionText(text: String) = apply { actionText = text }

    fun showActionIcon(show: Boolean) = apply { showActionIcon = show }

    fun build() = TopSnackBar(activity, text, backgroundResource, actionText, showActionIcon, onCloseClickListener)
}
