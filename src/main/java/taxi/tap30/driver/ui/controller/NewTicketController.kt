/*
 * Collects a support ticket's subject and description from two inputs, plus an optional ride
 * picked on the ride history screen. It sends them through the support-ticket repository. The
 * chosen ride is held in a field, so onViewCreated can show it again when the view is recreated.
 * On success a sent message is shown and the screen closes.
 */
package taxi.tap30.driver.ui.controller

import android.view.View
import android.widget.EditText
import app.ui.bindings.RideChosenListener
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.RideHistory
import taxi.tap30.driver.core.entity.TicketBriefInfo

/**
 * A new support ticket: subject, description and, if the driver picks one, the ride it is about.
 */
class NewTicketController : ScreenController(), RideChosenListener {

    override val layoutId = R.layout.controller_list_screen

    /**
     * Null until a ride is chosen. The ticket then carries a null ride id.
     */
    private var ride: RideHistory? = null

    override fun onViewCreated(view: View) {
        text(R.id.screen_title, string(R.string.new_ticket_screen_title))
        text(R.id.screen_input, null).hint = string(R.string.new_ticket_screen_subject)
        text(R.id.screen_second_input, null).hint = string(R.string.new_ticket_screen_description)
        text(R.id.screen_secondary_button, string(R.string.new_ticket_screen_choose_ride))
        text(R.id.screen_button, string(R.string.new_ticket_screen_send))
        ride?.let { showRide(it) }
    }

    fun onChooseRideClicked() {
        // This controller is passed in as the listener that receives the chosen ride.
        push(RideHistoryController.create(this))
    }

    override fun onRideChosen(rideHistory: RideHistory) {
        ride = rideHistory
        // The ride may arrive while no view exists. It is stored either way and shown by the next
        // onViewCreated.
        view?.let { showRide(rideHistory) }
    }

    private fun showRide(ride: RideHistory) {
        text(R.id.screen_text, string(R.string.new_ticket_screen_ride, ride.id, ride.origin))
    }

    fun onSendTicketClicked() {
        val title = view!!.findViewById<EditText>(R.id.screen_input)!!.text.toString()
        val description = view!!.findViewById<EditText>(R.id.screen_second_input)!!.text.toString()
        complete(component.supportTicketRepository().sendTicket(TicketBriefInfo(title, description, ride?.id))) {
            showError(string(R.string.new_ticket_screen_sent))
            close()
        }
    }
}
