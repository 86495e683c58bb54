package taxi.tap30.driver.ui.controller

import android.view.View
import taxi.tap30.driver.R

/**
 * Invitation to the loyalty club, opened from home; joining tells home and closes.
 */
class LoyaltyRegisterController : ScreenController() {

    override val layoutId = R.layout.controller_list_screen

    override fun onViewCreated(view: View) {
        text(R.id.screen_title, string(R.string.loyalty_screen_title))
        text(R.id.screen_text, string(R.string.loyalty_register_screen_text))
        text(R.id.screen_button, string(R.string.loyalty_register_screen_join))
    }

    fun onJoinButtonClicked() {
        complete(component.loyaltyRepository().joinLoyaltyClub()) {
            (targetController as HomeController).onJoinedLoyaltyClubSuccessfully()
            close()
        }
    }

    companion object {
        /**
         * [home] is kept as the target controller, told when the driver has joined.
         */
        fun createController(home: HomeController) = LoyaltyRegisterController().apply { targetController = home }
    }
}
