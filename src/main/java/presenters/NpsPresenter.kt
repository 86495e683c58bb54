package presenters

import app.data.repository.DriverRepository
import errors.ErrorParser
import taxi.tap30.driver.ui.controller.NpsController

/**
 * Loads the driver's passenger satisfaction score each time the screen is shown.
 */
class NpsPresenter(private val driverRepository: DriverRepository, errorParser: ErrorParser) :
    ScreenPresenter<NpsController>(errorParser) {

    override fun onViewAttached(view: NpsController) {
        super.onViewAttached(view)
        load(driverRepository.getDriverNps()) { showRating(it) }
    }
}
