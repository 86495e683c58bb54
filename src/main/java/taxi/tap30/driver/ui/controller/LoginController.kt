package taxi.tap30.driver.ui.controller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.os.Bundle
import com.bluelinelabs.conductor.Controller
import taxi.tap30.driver.R

/**
 * Login screen, where a driver without a session starts. Shows its title; the sign-in steps come
 * with the login work.
 */
class LoginController : Controller() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View =
        inflater.inflate(R.layout.controller_message_screen, container, false).apply {
            findViewById<TextView>(R.id.message_screen_title)!!.setText(R.string.login_title)
        }
}
