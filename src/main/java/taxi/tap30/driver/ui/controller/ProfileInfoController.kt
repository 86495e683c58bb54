/*
 * Shows the driver's first name, last name and phone number. onViewCreated sets the title and
 * binds a presenter through a loader, whose factory builds it from the driver repository and the
 * error parser. showPersonalInfo writes the three values through one formatted string.
 */
package taxi.tap30.driver.ui.controller

import android.view.View
import app.ui.bindings.ProfileInfoPresenterLoader
import factories.PresenterFactory
import presenters.ProfileInfoPresenter
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.DriverPersonalInfo

/**
 * The driver's personal info, loaded by a presenter kept in a loader.
 */
class ProfileInfoController : ScreenController() {

    override val layoutId = R.layout.controller_list_screen

    @JvmField
    var presenter: ProfileInfoPresenter? = null

    override fun onViewCreated(view: View) {
        text(R.id.screen_title, string(R.string.profile_info_screen_title))
        bindPresenter(this, ProfileInfoPresenterLoader(), PresenterFactory {
            ProfileInfoPresenter(component.appDependencies().driverRepository, component.errorParser())
        })
    }

    fun showPersonalInfo(info: DriverPersonalInfo) {
        text(R.id.screen_text, string(R.string.profile_info_screen_text, info.firstName, info.lastName, info.phoneNumber))
    }
}
