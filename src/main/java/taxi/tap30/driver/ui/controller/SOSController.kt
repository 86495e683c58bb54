package taxi.tap30.driver.ui.controller

import android.view.View
import taxi.tap30.driver.R

/**
 * The SOS notice: who to call and the message for emergencies, from the app's start-up data; a tap
 * on the background closes it.
 */
class SOSController : ScreenController() {

    override val layoutId = R.layout.controller_list_screen

    override fun onViewCreated(view: View) {
        val sosData = component.appDependencies().appStateRepository.getSosData()
        text(R.id.screen_title, string(R.string.sos_screen_title))
        text(R.id.screen_text, listOfNotNull(sosData?.phoneNumber, sosData?.message).joinToString("\n"))
    }

    fun onBackgroundClicked() {
        close()
    }
}
