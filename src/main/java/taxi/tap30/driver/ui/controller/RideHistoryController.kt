package taxi.tap30.driver.ui.controller

import android.view.View
import app.ui.bindings.RideChosenListener
import com.bluelinelabs.conductor.Controller
import taxi.tap30.driver.R

/**
 * Picks one of the driver's recent rides: the chosen ride goes to the target controller (a
 * [RideChosenListener]) as this screen closes.
 */
class RideHistoryController : ScreenController() {

    override val layoutId = R.layout.controller_list_screen

    override fun onViewCreated(view: View) {
        text(R.id.screen_title, string(R.string.ride_history_screen_title))
        load(component.rideRepository().getRideHistory(PAGE_SIZE, 0)) { rides ->
            list(rides, { string(R.string.new_ticket_screen_ride, it.id, it.origin) }) { ride ->
                (targetController as RideChosenListener).onRideChosen(ride)
                close()
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 10

        /**
         * [listener] must be a controller of the same router; it is kept as the target controller.
         */
        fun create(listener: RideChosenListener) =
            RideHistoryController().apply { targetController = listener as Controller }
    }
}
