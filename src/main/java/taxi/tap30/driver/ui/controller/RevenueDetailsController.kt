package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bluelinelabs.conductor.Controller
import taxi.tap30.driver.R

/**
 * Revenue details, opened from the revenue screen. Shows its title; the details come with their
 * own work.
 */
class RevenueDetailsController : Controller() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View =
        inflater.inflate(R.layout.controller_message_screen, container, false).apply {
            findViewById<TextView>(R.id.message_screen_title)!!.setText(R.string.revenue_details)
        }
}
