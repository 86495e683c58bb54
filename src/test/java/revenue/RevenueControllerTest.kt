/*
 * Exercises the revenue screen and the screens it opens. Each test first seeds the backend state,
 * then opens revenue as a signed-in driver and checks both the views and what the backend
 * recorded. Amounts are checked as the screen prints them, in Persian digits with grouping. open
 * waits until the credit summary is filled, drive and earning build a drive history and its
 * expected earnings text, and backToRevenue returns with the system back. Because state is the
 * live backend state, changing it in the middle of a test changes what the next load returns.
 */
package revenue

import android.widget.EditText
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.bindings.RevenueRefreshListener
import backend.CreditChange
import backend.DriveRecord
import backend.QuestRecord
import dto.BankDto
import dto.BankingInfoDto
import dto.DriveDto
import dto.RideDto
import dto.TraversedDistanceConfigDto
import host.AppHost
import host.ShadowGifInfoHandle
import host.ShadowGifLibraryLoader
import host.ShadowGoogleApiAvailability
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.PaymentMethod
import taxi.tap30.driver.core.entity.Place
import taxi.tap30.driver.core.entity.RideStatus
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.core.entity.SettlementType
import taxi.tap30.driver.feature.adventure.list.QuestListController
import taxi.tap30.driver.ui.controller.CreditController
import taxi.tap30.driver.ui.controller.DailyRevenueController
import taxi.tap30.driver.ui.controller.EditIbanController
import taxi.tap30.driver.ui.controller.MissionDialogController
import taxi.tap30.driver.ui.controller.RevenueController
import taxi.tap30.driver.ui.controller.RevenueDetailsController
import taxi.tap30.driver.ui.controller.SettlementConfigController
import taxi.tap30.driver.ui.controller.TransactionsController
import taxi.tap30.driver.ui.controller.WeeklyRevenueController

/** Revenue as the driver reaches it: signed in, home's menu, revenue. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["pl.droidsonroids.gif", "com.google.android.gms.common"],
    shadows = [ShadowGifLibraryLoader::class, ShadowGifInfoHandle::class, ShadowGoogleApiAvailability::class])
class RevenueControllerTest {

    private val host = AppHost().start()

    private val state = host.backend.state

    private val now = System.currentTimeMillis()

    private val hour = 3_600_000L

    @After
    fun stop() = host.stop()

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * Adds a ride credit change of credit, then sets on-demand settlement and a bank account, the
     * setup under which the withdraw view shows; the default bank 1 is the one the settlement test
     * accepts.
     */
    private fun onDemandWithAccount(credit: Long, bank: BankDto = BankDto(1, "Melli", null)) {
        state.creditChanges += CreditChange("Ride", credit, now)
        state.settlementType = SettlementType.ON_DEMAND
        state.bankingInfo = BankingInfoDto("IR120170000000000000000001", "Reza Karimi", bank)
    }

    /** The signed-in start, then the menu's revenue; waits until the credit is shown. */
    private fun open(): RevenueController {
        host.launchSignedIn()
        host.click(string(R.string.pre_ride_revenue))
        // The summary text stays empty until the credit has loaded, so waiting on it keeps later
        // checks off a half-filled screen.
        assertTrue(host.runUntil { host.router.top is RevenueController && text(R.id.text_revenueMainSummary).isNotEmpty() })
        return host.router.top as RevenueController
    }

    /**
     * Looks the view up in the whole activity, not only in the top controller.
     */
    private fun text(id: Int) = (host.view(id) as TextView).text.toString()

    private fun backToRevenue() {
        host.activity.get().onBackPressed()
        assertTrue(host.runUntil { host.router.top is RevenueController })
    }

    @Test
    fun showsCreditSettlementAndQuests() {
        onDemandWithAccount(-5000)
        state.quests += QuestRecord("1", "Ten rides", "20,000 toman", now - hour, now + 72 * hour, false)
        state.quests += QuestRecord("2", "Night rides", "5,000 toman", now - hour, now + 96 * hour, false)
        val revenue = open()
        // A credit of -5000 prints as minus 5,000 in Persian digits, in the controller's red
        // color.
        assertTrue(host.runUntil { text(R.id.text_revenueMainSummary) == "-۵,۰۰۰" && revenue.multiQuestView.isShown })
        assertEquals(revenue.redColor, revenue.creditTextView.currentTextColor)
        assertEquals("درخواستی", revenue.settlementCardItemView.findViewById<TextView>(R.id.carditem_tools)!!.text.toString())
        assertTrue(revenue.withdrawView.isShown && revenue.bankingAccountCardItemView.isShown)
        // With two active quests the multi-quest view shows, and its mission is the quest ending
        // first, 72 hours ahead against 96.
        assertEquals("Ten rides", revenue.questMissionView.findViewById<TextView>(R.id.questmission_title)!!.text.toString())
        assertTrue(!revenue.singleQuestView.isShown && !host.view(R.id.pb_progressBarRevenue).isShown)
    }

    @Test
    fun negativeCreditActionOnHomeOpensRevenue() {
        state.creditChanges += CreditChange("Commission", -5000, now)
        host.launchSignedIn()
        // Going online with a credit of -5000 makes home show the negative-credit message, whose
        // action leads to revenue.
        host.click(string(R.string.authorization_go_online))
        assertTrue(host.runUntil { "Your credit is negative" in host.texts() })
        host.click(string(R.string.negative_credit_error_action))
        assertTrue(host.runUntil { host.router.top is RevenueController && text(R.id.text_revenueMainSummary) == "-۵,۰۰۰" })
    }

    @Test
    fun pullToRefreshLoadsAgain() {
        state.creditChanges += CreditChange("Ride", 1000, now)
        val revenue = open()
        // With credit but no settlement type or account, withdraw stays hidden while the banking
        // card shows.
        assertTrue(!revenue.withdrawView.isShown && revenue.bankingAccountCardItemView.isShown)
        onDemandWithAccount(2000)
        // There is no swipe gesture here, so the refreshing flag is set and the listener is called
        // by hand; the later check that the flag is cleared shows the reload ended it.
        revenue.swipeRefreshLayout.isRefreshing = true
        RevenueRefreshListener(revenue).onRefresh()
        // The 1000 already there plus the 2000 added gives 3,000, and the new on-demand account
        // brings the withdraw view.
        assertTrue(host.runUntil { text(R.id.text_revenueMainSummary) == "۳,۰۰۰" && revenue.withdrawView.isShown })
        assertTrue(!(host.view(R.id.swlSwipeLayout) as SwipeRefreshLayout).isRefreshing)
    }

    @Test
    fun withdrawRefusedShowsErrorThenWithdrawShowsSuccess() {
        onDemandWithAccount(0)
        open()
        host.view(R.id.crd_settlement).performClick()
        // With a credit of 0 the withdrawal is refused with an error, and the settlement card
        // stays enabled for another try.
        assertTrue(host.runUntil { "Nothing can be withdrawn now" in host.texts() })
        assertTrue("خطا" in host.texts() && host.view(R.id.crd_settlement).isEnabled)
        host.click("باشه")
        state.creditChanges += CreditChange("Ride", 20000, now)
        host.view(R.id.crd_settlement).performClick()
        // Once 20,000 is added, the next tap withdraws all of it: the backend records one
        // withdrawal of 20,000 and the credit reads 0.
        assertTrue(host.runUntil { "تبریک" in host.texts() && text(R.id.text_revenueMainSummary) == "۰" })
        assertEquals(20000L, state.withdrawals.single().amount)
        // A tap on the notice's background closes it too.
        host.view(R.id.notice_background).performClick()
        assertTrue(host.runUntil { "تبریک" !in host.texts() })
    }

    @Test
    fun increaseCreditReturnsWithNewCredit() {
        open()
        host.view(R.id.crd_increaseCredit).performClick()
        assertTrue(host.runUntil { host.router.top is CreditController })
        // Credit added while the credit screen is on top shows once back on revenue, so revenue
        // loads again on return.
        state.creditChanges += CreditChange("Payment", 50000, now)
        backToRevenue()
        assertTrue(host.runUntil { text(R.id.text_revenueMainSummary) == "۵۰,۰۰۰" })
    }

    @Test
    fun settlementSettingsChangeTheTypeUnlessTheBankRefuses() {
        // Bank 3 is one that the backend refuses for on-demand settlement.
        state.bankingInfo = BankingInfoDto("IR120190000000000000000001", "Reza Karimi", BankDto(3, "Saderat", null))
        val revenue = open()
        host.view(R.id.cid_settlementSettings).performClick()
        assertTrue(host.runUntil { host.router.top is SettlementConfigController && "Melli، Mellat، Saderat" in host.texts() })
        host.click("درخواستی")
        // The refusal shows as a toast naming the bank and the type, and the screen stays open.
        assertTrue(host.runUntil { ShadowToast.getTextOfLatestToast() == "Saderat does not support ON_DEMAND settlement" })
        // Switching the account to bank 1 in the state makes the same tap succeed and return to
        // revenue, with withdraw showing.
        state.bankingInfo = BankingInfoDto("IR120170000000000000000001", "Reza Karimi", BankDto(1, "Melli", null))
        host.click("درخواستی")
        assertTrue(host.runUntil { host.router.top is RevenueController && revenue.withdrawView.isShown })
        assertEquals(SettlementType.ON_DEMAND, state.settlementType)
    }

    @Test
    fun bankingAccountIsAddedCheckedAndSaved() {
        // Without an account only the banking card shows, and it opens a blank account.
        val revenue = open()
        assertTrue(revenue.bankingAccountCardItemView.isShown && !revenue.settlementCardItemView.isShown)
        host.view(R.id.cid_bankingAccount).performClick()
        assertTrue(host.runUntil { host.router.top is EditIbanController })
        val iban = host.view(R.id.screen_input) as EditText
        assertEquals("", iban.text.toString())
        iban.setText("IR12")
        host.click(string(R.string.confirm))
        // A too-short IBAN is refused with a toast, and the screen stays.
        assertTrue(host.runUntil { ShadowToast.getTextOfLatestToast() == "Not an IBAN: IR12" })
        iban.setText("IR120170000000000000000001")
        host.click(string(R.string.confirm))
        assertTrue(host.runUntil { host.router.top is RevenueController && revenue.settlementCardItemView.isShown })
        // The backend resolves the bank from the saved IBAN.
        assertEquals("Melli", state.bankingInfo!!.bank!!.name)
        // The saved account is what the screen opens with next.
        host.view(R.id.cid_bankingAccount).performClick()
        assertTrue(host.runUntil { host.router.top is EditIbanController })
        assertEquals("IR120170000000000000000001", (host.view(R.id.screen_input) as EditText).text.toString())
    }

    /** A rated drive made at [date] of the rides [prices] (ride id to fare, null for a cancelled ride). */
    private fun drive(id: Int, date: Long, vararg prices: Pair<Int, Long?>) {
        // A null price marks a cancelled ride with fare 0; each other ride is finished at its
        // price.
        val rides = prices.map { (ride, price) ->
            RideDto(ride, if (price == null) RideStatus.CANCELED else RideStatus.FINISHED, Place(Location(35.7, 51.4), "Azadi"), emptyList(), null, PaymentMethod.CASH, price ?: 0)
        }
        // Receipts map each ride id to its fare, or 0 for a cancelled ride, and every ride gets
        // rating 1, so the drive counts as rated.
        state.drives += DriveRecord(DriveDto("$id", ServiceCategoryType.NORMAL, rides, null, null), date, prices.associate { (ride, price) -> ride to (price ?: 0) })
        prices.forEach { state.rideRatings[it.first] = 1 }
    }

    /**
     * The expected earnings text: income, a 15% share by integer division, and the rest; for
     * 97,700 that is 14,655 and 83,045.
     */
    private fun earning(income: Long) = RuntimeEnvironment.getApplication().getString(R.string.revenue_screen_earning, income, income * 15 / 100, income - income * 15 / 100)

    @Test
    fun detailsDailyWeeklyAndTransactionsOpen() {
        state.creditChanges += CreditChange("Ride", 1000, now)
        // Drives on three days: 3 of 5 proposals taken, 1 of 5 rides cancelled; today's 37,200, this week's from Saturday.
        drive(1, now - 9 * 24 * hour, 11 to 40_500L)
        drive(2, now - 24 * hour, 21 to 20_000L, 22 to null)
        drive(3, now, 31 to 20_000L, 32 to 17_200L)
        state.offeredProposalCount = 5
        // The expected week total takes Saturday as the first day: on a Saturday only today's
        // 37,200 counts, on other days yesterday's 20,000 brings it to 57,200, and the drive nine
        // days ago is never in the week.
        val week = if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) 37_200L else 57_200L
        open()
        host.view(R.id.cid_revenueDetails).performClick()
        // 3 drives out of 5 proposals give 60% accepted and 1 cancelled ride out of 5 gives 20%;
        // total earnings are 40,500 + 20,000 + 20,000 + 17,200 = 97,700.
        val rates = RuntimeEnvironment.getApplication().getString(R.string.revenue_screen_rates, 60f, 20f, 4.8f)
        assertTrue(host.runUntil { host.router.top is RevenueDetailsController && host.texts().any { rates in it && earning(97_700) in it } })
        host.click(string(R.string.revenue_screen_daily))
        assertTrue(host.runUntil { host.router.top is DailyRevenueController && earning(37_200) in host.texts() })
        host.activity.get().onBackPressed()
        host.click(string(R.string.revenue_screen_weekly))
        // The weekly row starts with the week's earnings text.
        assertTrue(host.runUntil { host.router.top is WeeklyRevenueController && host.texts().any { it.startsWith(earning(week)) && "آنلاین" in it } })
        host.activity.get().onBackPressed()
        host.click(string(R.string.screen_back))
        assertTrue(host.runUntil { host.router.top is RevenueController })
        host.view(R.id.cid_transactions).performClick()
        // Transactions list the ride credit change as its title and amount.
        assertTrue(host.runUntil { host.router.top is TransactionsController && "Ride: ۱,۰۰۰" in host.texts() })
    }

    @Test
    fun traversedDistanceCardShowsDistance() {
        state.traversedDistanceConfig = TraversedDistanceConfigDto(true, emptyList())
        state.traversedDistanceMeters = 12_500
        open()
        assertTrue(host.runUntil { host.view(R.id.crd_revenueTraversedDistance).isShown })
        // 12,500 meters shows as 12, whole kilometers with the rest dropped.
        assertEquals("۱۲", text(R.id.text_revenueTraversedDistanceValue))
        assertEquals("مسافت پیموده‌شده", text(R.id.text_revenueTraversedDistanceTitle))
        host.view(R.id.crd_revenueTraversedDistance).performClick()
        assertTrue(host.runUntil { host.router.top is RevenueDetailsController })
    }

    @Test
    fun questCardOpensTheQuestAndMissionsOpenTheList() {
        state.quests += QuestRecord("1", "Ten rides", "20,000 toman", now - hour, now + 72 * hour, false)
        open()
        assertTrue(host.runUntil { host.view(R.id.questView).isShown })
        host.view(R.id.questView).performClick()
        // Tapping the quest card opens that quest's mission dialog with its reward.
        assertTrue(host.runUntil { host.router.top is MissionDialogController && "20,000 toman" in host.texts() })
        host.click(string(R.string.confirm))
        assertTrue(host.runUntil { host.router.top is RevenueController })
        host.view(R.id.cid_missions).performClick()
        assertTrue(host.runUntil { host.router.top is QuestListController && "Ten rides" in host.texts() })
        host.click("بازگشت")
        assertTrue(host.runUntil { host.router.top is RevenueController })
    }
}
