package taxi.tap30.driver.ui.controller

import android.view.View
import app.datetime.toJalaliDateExpression
import persian.toPersianDigits
import taxi.tap30.driver.R

/**
 * The credit transactions, opened from the revenue screen: the latest days, newest first, each
 * with its credit changes.
 */
class TransactionsController : ScreenController() {

    override val layoutId = R.layout.controller_list_screen

    override fun onViewCreated(view: View) {
        text(R.id.screen_title, string(R.string.revenue_transactions))
        load(component.creditRepository().paginateCreditHistory(0, DAYS)) { days ->
            list(days.flatMap { day -> listOf(day.date.toJalaliDateExpression()) + day.items.map { "${it.title}: ${it.amount.toPersianDigits()}" } }, { it })
        }
    }

    companion object {
        private const val DAYS = 10
    }
}
