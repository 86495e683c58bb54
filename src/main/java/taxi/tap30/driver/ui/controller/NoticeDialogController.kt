/*
 * Builds a one-button notice from arguments packed by create: style, icon resource, title, message
 * and button text. onViewCreated reads them back. It colours the title by style, shows the icon
 * above the title, and hides the negative button. It then binds a presenter kept in a loader. The
 * positive button and a background tap both call the presenter's close handler. While the loader
 * holds no presenter, those taps do nothing.
 */
package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.ui.bindings.NoticeDialogPresenterLoader
import com.bluelinelabs.conductor.Controller
import factories.PresenterFactory
import presenters.NoticeDialogPresenter
import taxi.tap30.driver.R

/**
 * A message over the screen below: icon, title, text and one button; the button or a tap on the
 * background closes it. The style colours the title (success green, error red).
 */
class NoticeDialogController(args: Bundle) : ScreenController(args) {

    override val layoutId = R.layout.controller_notice_dialog_screen

    private val presenterLoader = NoticeDialogPresenterLoader()

    override fun onViewCreated(view: View) {
        // The style travels as its enum name. The !! throws if the key is missing, and valueOf
        // throws if the name matches no Style.
        val style = Companion.Style.valueOf(args.getString(STYLE)!!)
        view.findViewById<TextView>(R.id.dialog_title)!!.apply {
            text = args.getString(TITLE)
            setTextColor(ContextCompat.getColor(context,
                    if (style == Companion.Style.Success) R.color.dialog_action else R.color.primary_error))
            // Only the top drawable is set, and zeros leave the other sides empty. A missing icon
            // key reads as 0, which shows no icon.
            setCompoundDrawablesWithIntrinsicBounds(0, args.getInt(ICON), 0, 0)
        }
        view.findViewById<TextView>(R.id.dialog_message)!!.text = args.getString(MESSAGE)
        // A notice has one button, so the negative one is removed from the layout.
        view.findViewById<View>(R.id.dialog_negative)!!.visibility = View.GONE
        // Taps on the card itself do not reach the background.
        (view.findViewById<View>(R.id.dialog_message)!!.parent as View).isClickable = true
        button(R.id.dialog_positive, args.getString(BUTTON)!!) { presenterLoader.presenter?.onCloseClicked() }
        // The factory builds a NoticeDialogPresenter with no dependencies.
        bindPresenter(this, presenterLoader, PresenterFactory { NoticeDialogPresenter() })
    }

    fun onBackgroundClicked() {
        presenterLoader.presenter?.onCloseClicked()
    }

    companion object {
        private const val STYLE = "style"
        private const val ICON = "icon"
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val BUTTON = "button"

        enum class Style { Success, Error }

        /**
         * Wraps the button's label. Only its text goes into the bundle.
         */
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
