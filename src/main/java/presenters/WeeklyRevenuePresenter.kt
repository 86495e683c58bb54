package presenters

import app.data.repository.DriverRepository
import errors.ErrorParser
import taxi.tap30.driver.core.entity.RevenuePeriod
import taxi.tap30.driver.ui.controller.WeeklyRevenueController

/**
 * Loads the driver's earning and performance of this week each time the screen is shown.
 */
class WeeklyRevenuePresenter(private val driverRepository: DriverRepository, errorParser: ErrorParser) :
    ScreenPresenter<WeeklyRevenueController>(errorParser) {

    override fun onViewAttached(view: WeeklyRevenueController) {
        super.onViewAttached(view)
        load(driverRepository.getRevenue(RevenuePeriod.WEEKLY)) { showRevenue(it.first, it.second) }
    }
}
