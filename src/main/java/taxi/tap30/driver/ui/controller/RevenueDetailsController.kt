/*
 * Shows earning, performance and rate figures, one formatted line each, and buttons that push the
 * daily and weekly revenue screens. The presenter is built on first use. A members injector is
 * made around a factory and injected into this controller, after which presenterFactory must be
 * set or the !! throws. The presenter is then taken from it and bound in onViewCreated. The back
 * button reaches onBackButtonClicked through the view binding, and that method closes the screen.
 */
package taxi.tap30.driver.ui.controller

import android.view.View
import app.ui.bindings.RevenueDetailsMembersInjector
import factories.PresenterFactory
import presenters.RevenueDetailsPresenter
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.Earning
import taxi.tap30.driver.core.entity.Performance
import taxi.tap30.driver.core.entity.PerformanceInfo

/**
 * Revenue details, opened from the revenue screen: earning, performance and the driver's rates;
 * the day's and the week's revenue open from here; back returns to revenue.
 */
class RevenueDetailsController : ScreenController() {

    override val layoutId = R.layout.controller_list_screen

    @JvmField
    var presenterFactory: PresenterFactory<RevenueDetailsPresenter>? = null

    /**
     * by lazy runs the injection once, on first access from onViewCreated. Later views of this
     * controller reuse the same presenter.
     */
    private val presenter by lazy {
        RevenueDetailsMembersInjector.create(PresenterFactory {
            RevenueDetailsPresenter(component.appDependencies().driverRepository, component.errorParser())
        }).injectMembers(this)
        presenterFactory!!.get()
    }

    override fun onViewCreated(view: View) {
        // Only the label is set here. The click is attached by the view binding.
        text(R.id.screen_back, string(R.string.screen_back))
        text(R.id.screen_title, string(R.string.revenue_details))
        button(R.id.screen_secondary_button, string(R.string.revenue_screen_daily)) { push(DailyRevenueController()) }
        button(R.id.screen_button, string(R.string.revenue_screen_weekly)) { push(WeeklyRevenueController()) }
        bindPresenter(this, presenter)
    }

    fun showDetails(earning: Earning, performance: Performance, info: PerformanceInfo) {
        text(R.id.screen_text, listOf(
            string(R.string.revenue_screen_earning, earning.income, earning.commission, earning.netIncome),
            string(R.string.revenue_screen_performance, performance.rideCount, performance.onlineMinutes),
            string(R.string.revenue_screen_rates, info.acceptanceRate, info.cancellationRate, info.rating)
        ).joinToString("\n"))
    }

    fun onBackButtonClicked() {
        close()
    }
}
