// Stand-in for the credit endpoints: the balance and the day-by-day history, both from the credit changes in BackendState.
package backend

import dto.AggregatedCreditHistoryDto
import dto.CreditDto
import dto.CreditHistoriesDto
import dto.CreditHistoryItemDto
import dto.UserCreditDto
import java.util.Calendar

/** One change of the driver's credit; [date] is epoch milliseconds. */
class CreditChange(val title: String, val amount: Long, val date: Long)

object CreditRoutes : Routes {

    override fun register(router: Router) {
        router.get("/v2/credit") { call -> ok(UserCreditDto(CreditDto(call.state.creditChanges.sumOf { it.amount }))) }

        // Days newest first, each with its changes newest first; page counts from 0.
        router.get("/v2/credit/history") { call ->
            val page = call.queryInt("page")
            val limit = call.queryInt("limit")
            val days = call.state.creditChanges.sortedByDescending { it.date }.groupBy { startOfDay(it.date) }
                .map { (day, changes) -> AggregatedCreditHistoryDto(day, changes.map { CreditHistoryItemDto(it.title, it.amount, it.date) }) }
            ok(CreditHistoriesDto(days.drop(page * limit).take(limit)))
        }
    }

    private fun startOfDay(time: Long): Long = Calendar.getInstance().apply {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
