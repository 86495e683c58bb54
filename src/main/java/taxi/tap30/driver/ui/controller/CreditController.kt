package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bluelinelabs.conductor.Controller
import taxi.tap30.driver.R

/**
 * Increase-credit screen, opened from the revenue screen. Shows its title; the payment itself
 * comes with its own work. Leaving it tells the [Listener] the credit may have changed.
 */
class CreditController(args: Bundle?) : Controller(args) {

    constructor() : this(null)

    interface Listener {
        fun onCreditUpdate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View =
        inflater.inflate(R.layout.controller_message_screen, container, false).apply {
            findViewById<TextView>(R.id.message_screen_title)!!.setText(R.string.revenue_increase_credit)
        }

    override fun handleBack(): Boolean {
        (targetController as? Listener)?.onCreditUpdate()
        return super.handleBack()
    }

    companion object {
        /**
         * [listener] must be a controller of the same router; it is kept as the target controller.
         */
        fun create(listener: Listener): CreditController =
            CreditController().apply { targetController = listener as Controller }
    }
}
