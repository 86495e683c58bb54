package app.driver.ui.floating

import android.content.Context
import android.widget.PopupWindow

/** Popup opened from the floating widget; dismissed when the widget hides. */
class FloatingPopup(context: Context) : PopupWindow(context)
