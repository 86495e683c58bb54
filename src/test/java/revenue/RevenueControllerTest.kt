package revenue

import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.bindings.RefreshListener
import backend.CreditChange
import backend.QuestRecord
import dto.BankDto
import dto.BankingInfoDto
import dto.TraversedDistanceConfigDto
import host.AppHost
import host.ShadowGifInfoHandle
import host.ShadowGifLibraryLoader
import host.ShadowGoogleApiAvailability
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.SettlementType
import taxi.tap30.driver.feature.adventure.list.QuestListController
import taxi.tap30.driver.ui.controller.CreditController
import taxi.tap30.driver.ui.controller.EditIbanController
import taxi.tap30.driver.ui.controller.RevenueController
import taxi.tap30.driver.ui.controller.RevenueDetailsController
import taxi.tap30.driver.ui.controller.SettlementConfigController
import taxi.tap30.driver.ui.controller.TransactionsController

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

    private fun onDemandWithAccount(credit: Long) {
        state.creditChanges += CreditChange("Ride", credit, now)
        state.settlementType = SettlementType.ON_DEMAND
        state.bankingInfo = BankingInfoDto("IR120170000000000000000001", "Reza Karimi", BankDto(1, "Melli", null))
    }

    private fun open(): RevenueController = RevenueController().also { host.showRoot(it) }

    private fun text(id: Int) = (host.view(id) as TextView).text.toString()

    @Test
    fun showsCreditSettlementAndQuests() {
        onDemandWithAccount(-5000)
        state.quests += QuestRecord("1", "Ten rides", "20,000 toman", now - hour, now + 72 * hour, false)
        state.quests += QuestRecord("2", "Night rides", "5,000 toman", now - hour, now + 96 * hour, false)
        val revenue = open()
        assertTrue(host.runUntil { text(R.id.text_revenueMainSummary) == "-۵,۰۰۰" && revenue.multiQuestView.isShown })
        assertEquals(revenue.redColor, revenue.creditTextView.currentTextColor)
        assertEquals("درخواستی", revenue.settlementCardItemView.findViewById<TextView>(R.id.carditem_tools)!!.text.toString())
        assertTrue(revenue.withdrawView.isShown && revenue.bankingAccountCardItemView.isShown)
        assertEquals("Ten rides", revenue.questMissionView.findViewById<TextView>(R.id.questmission_title)!!.text.toString())
        assertTrue(!revenue.singleQuestView.isShown && !host.view(R.id.pb_progressBarRevenue).isShown)
    }

    @Test
    fun pullToRefreshLoadsAgain() {
        state.creditChanges += CreditChange("Ride", 1000, now)
        val revenue = open()
        assertTrue(host.runUntil { text(R.id.text_revenueMainSummary) == "۱,۰۰۰" })
        assertTrue(!revenue.withdrawView.isShown && !revenue.bankingAccountCardItemView.isShown)
        onDemandWithAccount(2000)
        revenue.swipeRefreshLayout.isRefreshing = true
        RefreshListener(revenue).onRefresh()
        assertTrue(host.runUntil { text(R.id.text_revenueMainSummary) == "۳,۰۰۰" && revenue.withdrawView.isShown })
        assertTrue(!(host.view(R.id.swlSwipeLayout) as SwipeRefreshLayout).isRefreshing)
    }

    @Test
    fun withdrawShowsSuccessAndNewCredit() {
        onDemandWithAccount(20000)
        open()
        assertTrue(host.runUntil { text(R.id.text_revenueMainSummary) == "۲۰,۰۰۰" })
        host.view(R.id.crd_settlement).performClick()
        assertTrue(host.runUntil { "تبریک" in host.texts() && "۰" in host.texts() })
        assertEquals(20000L, state.withdrawals.single().amount)
        host.click("باشه")
        assertTrue("تبریک" !in host.texts())
    }

    @Test
    fun withdrawRefusedShowsErrorDialog() {
        onDemandWithAccount(0)
        open()
        assertTrue(host.runUntil { host.view(R.id.crd_settlement).isShown })
        host.view(R.id.crd_settlement).performClick()
        assertTrue(host.runUntil { "Nothing can be withdrawn now" in host.texts() })
        assertTrue("خطا" in host.texts() && host.view(R.id.crd_settlement).isEnabled)
    }

    @Test
    fun increaseCreditReturnsWithNewCredit() {
        val router = host.showRoot(RevenueController())
        assertTrue(host.runUntil { text(R.id.text_revenueMainSummary) == "۰" })
        host.view(R.id.crd_increaseCredit).performClick()
        assertTrue(router.top is CreditController)
        state.creditChanges += CreditChange("Payment", 50000, now)
        router.handleBack()
        assertTrue(host.runUntil { router.top is RevenueController && text(R.id.text_revenueMainSummary) == "۵۰,۰۰۰" })
    }

    @Test
    fun settlementSettingsOpenWithBanks() {
        val router = host.showRoot(RevenueController())
        assertTrue(host.runUntil { host.view(R.id.cid_settlementSettings).isShown })
        host.view(R.id.cid_settlementSettings).performClick()
        assertTrue(host.runUntil { router.top is SettlementConfigController })
        val settings = router.top as SettlementConfigController
        assertEquals(SettlementType.DAILY, settings.settlementInfo.settlementType)
        assertEquals(listOf("Melli", "Mellat", "Saderat"), settings.banks.map { it.name })
    }

    @Test
    fun bankingAccountOpensWithAccount() {
        onDemandWithAccount(0)
        val router = host.showRoot(RevenueController())
        assertTrue(host.runUntil { host.view(R.id.cid_bankingAccount).isShown })
        host.view(R.id.cid_bankingAccount).performClick()
        assertTrue(host.runUntil { router.top is EditIbanController })
        assertEquals("IR120170000000000000000001", (router.top as EditIbanController).bankingInfo?.iban)
    }

    @Test
    fun detailsAndTransactionsOpen() {
        val router = host.showRoot(RevenueController())
        host.view(R.id.cid_revenueDetails).performClick()
        assertTrue(router.top is RevenueDetailsController)
        router.handleBack()
        host.runUntil { router.top is RevenueController }
        host.view(R.id.cid_transactions).performClick()
        assertTrue(host.runUntil { router.top is TransactionsController })
    }

    @Test
    fun traversedDistanceCardShowsDistance() {
        state.traversedDistanceConfig = TraversedDistanceConfigDto(true, emptyList())
        state.traversedDistanceMeters = 12_500
        val router = host.showRoot(RevenueController())
        assertTrue(host.runUntil { host.view(R.id.crd_revenueTraversedDistance).isShown })
        assertEquals("۱۲", text(R.id.text_revenueTraversedDistanceValue))
        assertEquals("مسافت پیموده‌شده", text(R.id.text_revenueTraversedDistanceTitle))
        host.view(R.id.crd_revenueTraversedDistance).performClick()
        assertTrue(router.top is RevenueDetailsController)
    }

    @Test
    fun missionsOpenQuestListAndBackReturns() {
        state.quests += QuestRecord("1", "Ten rides", "20,000 toman", now - hour, now + 72 * hour, false)
        val router = host.showRoot(RevenueController())
        assertTrue(host.runUntil { host.view(R.id.questView).isShown })
        host.view(R.id.cid_missions).performClick()
        assertTrue(host.runUntil { router.top is QuestListController && "Ten rides" in host.texts() })
        host.click("بازگشت")
        assertTrue(host.runUntil { router.top is RevenueController })
    }
}
