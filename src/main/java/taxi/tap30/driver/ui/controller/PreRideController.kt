package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bluelinelabs.conductor.Controller
import taxi.tap30.driver.R

/**
 * The signed-in driver's screen before a ride (home and what hangs off it). Shows its title; the
 * home screen comes with its own work.
 */
class PreRideController : Controller() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View =
        inflater.inflate(R.layout.controller_message_screen, container, false).apply {
            findViewById<TextView>(R.id.message_screen_title)!!.setText(R.string.pre_ride_title)
        }

    companion object {
        fun createPreRideController(): Controller = PreRideController()
    }
}
