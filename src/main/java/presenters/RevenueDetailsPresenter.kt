/*
 * Loads the revenue and the performance info as one zipped request on each attach; both are shown
 * together, and either one failing shows a single error.
 */
package presenters

import app.data.repository.DriverRepository
import errors.ErrorParser
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import taxi.tap30.driver.ui.controller.RevenueDetailsController

/**
 * Loads the revenue and the performance info together each time the screen is shown.
 */
class RevenueDetailsPresenter(private val driverRepository: DriverRepository, errorParser: ErrorParser) :
    ScreenPresenter<RevenueDetailsController>(errorParser) {

    override fun onViewAttached(view: RevenueDetailsController) {
        super.onViewAttached(view)
        load(Single.zip(driverRepository.getRevenue(), driverRepository.getPerformanceInfo(), BiFunction { revenue, info -> revenue to info })) {
            // The revenue comes as a pair that is split into its two parts, so showDetails takes
            // three values.
            showDetails(it.first.first, it.first.second, it.second)
        }
    }
}
