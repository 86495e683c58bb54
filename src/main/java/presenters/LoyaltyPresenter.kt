package presenters

import app.data.repository.LoyaltyRepository
import errors.ErrorParser
import taxi.tap30.driver.ui.controller.LoyaltyController

/**
 * Loads the driver's loyalty status each time the screen is shown.
 */
class LoyaltyPresenter(private val loyaltyRepository: LoyaltyRepository, errorParser: ErrorParser) :
    ScreenPresenter<LoyaltyController>(errorParser) {

    override fun onViewAttached(view: LoyaltyController) {
        super.onViewAttached(view)
        load(loyaltyRepository.getLoyaltyStatus()) { showStatus(it) }
    }
}
