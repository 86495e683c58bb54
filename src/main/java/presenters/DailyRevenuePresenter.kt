package presenters

import app.data.repository.DriverRepository
import errors.ErrorParser
import taxi.tap30.driver.core.entity.RevenuePeriod
import taxi.tap30.driver.ui.controller.DailyRevenueController

/**
 * Loads the driver's earning of today each time the screen is shown.
 */
class DailyRevenuePresenter(private val driverRepository: DriverRepository, errorParser: ErrorParser) :
    ScreenPresenter<DailyRevenueController>(errorParser) {

    override fun onViewAttached(view: DailyRevenueController) {
        super.onViewAttached(view)
        load(driverRepository.getRevenue(RevenuePeriod.DAILY)) { showEarning(it.first) }
    }
}
