package taxi.tap30.driver.ui.controller

import android.view.View
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.DriverStatus

/**
 * Tells the driver the ride just accepted went to someone else; OK returns them to waiting for
 * proposals and closes it.
 */
class RideAcceptanceFailureController : ScreenController() {

    override val layoutId = R.layout.controller_list_screen

    override fun onViewCreated(view: View) {
        text(R.id.screen_title, string(R.string.ride_acceptance_failure_screen_title))
        text(R.id.screen_text, string(R.string.ride_acceptance_failure_screen_text))
        text(R.id.screen_button, string(R.string.ride_acceptance_failure_screen_ok))
    }

    fun onOkClicked() {
        component.appDependencies().driverStatusStore.updateStatus(DriverStatus.Online.WaitingForProposal)
        close()
    }
}
