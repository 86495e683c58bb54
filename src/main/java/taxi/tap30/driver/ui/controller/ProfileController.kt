package taxi.tap30.driver.ui.controller

import android.view.View
import app.ui.bindings.ProfileClickListener
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import taxi.tap30.driver.R

/**
 * The driver's profile: the header opens the personal info, the rows the passengers' satisfaction,
 * the loyalty club, the referral code and the past drives; logout ends the session and goes back
 * to login.
 */
class ProfileController : ScreenController() {

    override val layoutId = R.layout.controller_list_screen

    override fun onViewCreated(view: View) {
        val user = component.userSessionRepository().getUser()
        text(R.id.screen_title, user?.profile?.let { "${it.firstName} ${it.lastName}" } ?: user?.phoneNumber)
            .setOnClickListener(ProfileClickListener(this))
        text(R.id.screen_button, string(R.string.profile_screen_logout))
        list(listOf<Pair<Int, () -> ScreenController>>(R.string.nps_screen_title to ::NpsController,
            R.string.loyalty_screen_title to ::LoyaltyController, R.string.referral_screen_title to ::ReferralController,
            R.string.drive_history_screen_title to { DriveHistoryController.create() }), { string(it.first) }) { push(it.second()) }
    }

    fun onProfileClicked() {
        push(ProfileInfoController())
    }

    /**
     * Forgets the user and the driver status, then login replaces every screen.
     */
    fun onLogoutClicked() {
        complete(component.userSessionRepository().logout()) {
            component.appDependencies().driverStatusStore.userLoggedOut()
            router.setRoot(RouterTransaction.with(LoginController())
                .pushChangeHandler(HorizontalChangeHandler()).popChangeHandler(HorizontalChangeHandler()))
        }
    }
}
