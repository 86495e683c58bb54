/*
 * Shows today's income, commission and net income in one formatted text. showEarning fills that
 * text from an Earning, and the presenter is created lazily and bound when the view is created.
 */
package taxi.tap30.driver.ui.controller

import android.view.View
import app.ui.bindings.DailyRevenueMembersInjector
import factories.PresenterFactory
import presenters.DailyRevenuePresenter
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.Earning

/**
 * Today's revenue: income, commission and net income.
 */
class DailyRevenueController : ScreenController() {

    override val layoutId = R.layout.controller_list_screen

    @JvmField
    var presenterFactory: PresenterFactory<DailyRevenuePresenter>? = null

    /**
     * The injector sets presenterFactory before get is called, so the !! holds. The lazy delegate
     * keeps that one presenter for the controller's whole life.
     */
    private val presenter by lazy {
        DailyRevenueMembersInjector.create(PresenterFactory {
            DailyRevenuePresenter(component.appDependencies().driverRepository, component.errorParser())
        }).injectMembers(this)
        presenterFactory!!.get()
    }

    override fun onViewCreated(view: View) {
        text(R.id.screen_title, string(R.string.revenue_screen_daily))
        bindPresenter(this, presenter)
    }

    fun showEarning(earning: Earning) {
        text(R.id.screen_text, string(R.string.revenue_screen_earning, earning.income, earning.commission, earning.netIncome))
    }
}
