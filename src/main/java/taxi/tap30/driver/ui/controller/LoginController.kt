package taxi.tap30.driver.ui.controller

import android.view.View
import android.widget.EditText
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.Credential

/**
 * Login screen, where a driver without a session starts: the phone number gets a verification
 * code, entered on the next screen.
 */
class LoginController : ScreenController() {

    override val layoutId = R.layout.controller_list_screen

    override fun onViewCreated(view: View) {
        text(R.id.screen_title, string(R.string.login_title))
        text(R.id.screen_input, null).hint = string(R.string.login_screen_phone)
        button(R.id.screen_button, string(R.string.login_screen_send)) { onSendCodeClicked() }
    }

    /**
     * There is no session token before the code is confirmed.
     */
    private fun onSendCodeClicked() {
        val phoneNumber = view!!.findViewById<EditText>(R.id.screen_input)!!.text.toString()
        complete(component.authRepository().login(Credential(phoneNumber, ""))) {
            push(VerificationCodeController.create(phoneNumber))
        }
    }
}
