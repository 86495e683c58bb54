/*
 * Sets the title and binds a WeeklyRevenuePresenter built from the driver repository and the error
 * parser; showRevenue then writes earnings and performance into the shared text view.
 */
package taxi.tap30.driver.ui.controller

import android.view.View
import app.ui.bindings.WeeklyRevenuePresenterLoader
import factories.PresenterFactory
import presenters.WeeklyRevenuePresenter
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.Earning
import taxi.tap30.driver.core.entity.Performance

/**
 * The week's revenue and performance: rides and online time.
 */
class WeeklyRevenueController : ScreenController() {

    override val layoutId = R.layout.controller_list_screen

    @JvmField
    var presenter: WeeklyRevenuePresenter? = null

    override fun onViewCreated(view: View) {
        text(R.id.screen_title, string(R.string.revenue_screen_weekly))
        bindPresenter(this, WeeklyRevenuePresenterLoader(), PresenterFactory {
            WeeklyRevenuePresenter(component.appDependencies().driverRepository, component.errorParser())
        })
    }

    /**
     * Two formatted strings joined by a newline: income, commission and net income, then ride
     * count and online minutes.
     */
    fun showRevenue(earning: Earning, performance: Performance) {
        text(R.id.screen_text, string(R.string.revenue_screen_earning, earning.income, earning.commission, earning.netIncome) +
            "\n" + string(R.string.revenue_screen_performance, performance.rideCount, performance.onlineMinutes))
    }
}
