package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bluelinelabs.conductor.Controller
import taxi.tap30.driver.R

/**
 * A message over the screen below: icon, title, text and one button that closes it. The style
 * colours the title (success green, error red).
 */
class NoticeDialogController(args: Bundle) : Controller(args) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View =
        inflater.inflate(R.layout.controller_dialog, container, false).apply {
            val style = Companion.Style.valueOf(args.getString(STYLE)!!)
            findViewById<TextView>(R.id.dialog_title)!!.apply {
                text = args.getString(TITLE)
                setTextColor(ContextCompat.getColor(context,
                        if (style == Companion.Style.Success) R.color.dialog_action else R.color.primary_error))
                setCompoundDrawablesWithIntrinsicBounds(0, args.getInt(ICON), 0, 0)
            }
            findViewById<TextView>(R.id.dialog_message)!!.text = args.getString(MESSAGE)
            findViewById<View>(R.id.dialog_negative)!!.visibility = View.GONE
            findViewById<TextView>(R.id.dialog_positive)!!.apply {
                text = args.getString(BUTTON)
                setOnClickListener { router.popController(this@NoticeDialogController) }
            }
        }

    companion object {
        private const val STYLE = "style"
        private const val ICON = "icon"
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val BUTTON = "button"

        enum class Style { Success, Error }

        class Button(val text: String)

        fun create(style: Style, @DrawableRes icon: Int, title: String, message: String, button: Button): Controller =
            NoticeDialogController(Bundle().apply {
                putString(STYLE, style.name)
                putInt(ICON, icon)
                putString(TITLE, title)
                putString(MESSAGE, message)
                putString(BUTTON, button.text)
            })
    }
}
