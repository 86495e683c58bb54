/*
 * Fetches the loyalty levels on every attach and hands them to the view's showLevels; detaching
 * ends the request through ScreenPresenter, so a late answer is dropped.
 */
package presenters

import app.data.repository.LoyaltyRepository
import errors.ErrorParser
import taxi.tap30.driver.ui.controller.LoyaltyLevelController

/**
 * Loads the loyalty levels each time the screen is shown.
 */
class LoyaltyLevelPresenter(private val loyaltyRepository: LoyaltyRepository, errorParser: ErrorParser) :
    ScreenPresenter<LoyaltyLevelController>(errorParser) {

    override fun onViewAttached(view: LoyaltyLevelController) {
        super.onViewAttached(view)
        load(loyaltyRepository.getLoyaltyLevels()) { showLevels(it) }
    }
}
