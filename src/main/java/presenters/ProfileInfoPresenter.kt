package presenters

import app.data.repository.DriverRepository
import errors.ErrorParser
import taxi.tap30.driver.ui.controller.ProfileInfoController

/**
 * Loads the driver's personal info each time the screen is shown.
 */
class ProfileInfoPresenter(private val driverRepository: DriverRepository, errorParser: ErrorParser) :
    ScreenPresenter<ProfileInfoController>(errorParser) {

    override fun onViewAttached(view: ProfileInfoController) {
        super.onViewAttached(view)
        load(driverRepository.getDriverPersonalInfo()) { showPersonalInfo(it) }
    }
}
