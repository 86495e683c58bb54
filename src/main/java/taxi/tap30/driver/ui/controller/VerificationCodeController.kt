/*
 * Shows the phone number from the arguments, an empty input and a confirm button that passes the
 * typed code to the presenter. The presenter comes from bindPresenter with a loader and a factory
 * that builds it from the phone number and the component's auth, session, device-info and
 * error-parser parts. A user-block error replaces the text and disables the button.
 */
package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.ui.bindings.UserBlockOwner
import app.ui.bindings.VerificationCodePresenterLoader
import com.bluelinelabs.conductor.RouterTransaction
import factories.PresenterFactory
import presenters.VerificationCodePresenter
import taxi.tap30.driver.R

/**
 * Second login step: the code sent to the phone number; once confirmed the app starts over from
 * the splash with the new session.
 */
class VerificationCodeController(args: Bundle) : ScreenController(args), UserBlockOwner.UserBlockView {

    override val layoutId = R.layout.controller_list_screen

    /**
     * Null until assigned; while it is null, confirm taps do nothing.
     */
    @JvmField
    var presenter: VerificationCodePresenter? = null

    private val phoneNumber get() = args.getString(PHONE_NUMBER)!!

    override fun onViewCreated(view: View) {
        text(R.id.screen_title, string(R.string.verification_screen_title))
        text(R.id.screen_text, string(R.string.verification_screen_text, phoneNumber))
        // Passing null empties the input and makes it visible.
        text(R.id.screen_input, null)
        button(R.id.screen_button, string(R.string.confirm)) {
            presenter?.confirm(view.findViewById<EditText>(R.id.screen_input)!!.text.toString())
        }
        bindPresenter(this, VerificationCodePresenterLoader(), PresenterFactory {
            VerificationCodePresenter(phoneNumber, component.authRepository(), component.userSessionRepository(),
                component.deviceInfoStore(), component.errorParser())
        })
    }

    fun onVerified() {
        // setRoot drops every controller in the router, so back cannot return to the login steps.
        router.setRoot(RouterTransaction.with(SplashController()))
    }

    override fun showUserBlockError(message: String) {
        text(R.id.screen_text, message)
        view!!.findViewById<View>(R.id.screen_button)!!.isEnabled = false
    }

    companion object {
        private const val PHONE_NUMBER = "phoneNumber"

        fun create(phoneNumber: String) = VerificationCodeController(Bundle().apply { putString(PHONE_NUMBER, phoneNumber) })
    }
}
