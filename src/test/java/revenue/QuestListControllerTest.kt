/*
 * Drives the quest list through AppHost. Each test seeds quests into the backend state, signs in,
 * opens revenue and taps the missions card, then waits on the list's adapter. The open helper
 * waits for revenue's summary to fill before it runs its hook, so a hook that stops the backend
 * hits only the list's own loads. scrollToEnd lays the rows out, which both paging and the row
 * lookups need.
 */
package revenue

import app.quest.QuestListItem
import backend.Backend
import backend.QuestRecord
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import taxi.tap30.driver.R
import taxi.tap30.driver.feature.adventure.list.QuestListController
import taxi.tap30.driver.ui.controller.MissionDialogController
import taxi.tap30.driver.ui.controller.RevenueController

/** The quest list as the driver reaches it: signed in, home's menu, revenue, the missions card. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["pl.droidsonroids.gif", "com.google.android.gms.common"],
    shadows = [ShadowGifLibraryLoader::class, ShadowGifInfoHandle::class, ShadowGoogleApiAvailability::class])
class QuestListControllerTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own started host and
     * backend, and stop ends them.
     */
    private val host = AppHost().start()

    private val now = System.currentTimeMillis()

    private val hour = 3_600_000L

    @After
    fun stop() = host.stop()

    /** [active] running quests ending one hour apart, and [archived] done ones. */
    private fun quests(active: Int, archived: Int) {
        // Active quest it ends (it + 30) hours from now, so quest 0 ends first and quest 2 ends 32
        // hours ahead; archived quest it ended (it + 2) hours ago.
        repeat(active) { host.backend.state.quests += QuestRecord("a$it", "Active $it", "Reward", now - hour, now + (it + 30) * hour, false) }
        repeat(archived) { host.backend.state.quests += QuestRecord("d$it", "Done $it", "Reward", now - 9 * hour, now - (it + 2) * hour, true) }
    }

    /**
     * The signed-in start, the menu's revenue once it has loaded, then [beforeList] and the missions card.
     */
    private fun open(beforeList: () -> Unit = {}): QuestListController {
        host.launchSignedIn()
        host.click(RuntimeEnvironment.getApplication().getString(R.string.pre_ride_revenue))
        assertTrue(host.runUntil { (host.router.top as? RevenueController)?.view?.findViewById<android.widget.TextView>(R.id.text_revenueMainSummary)?.text?.isNotEmpty() == true })
        beforeList()
        host.view(R.id.cid_missions).performClick()
        assertTrue(host.runUntil { host.router.top is QuestListController })
        return host.router.top as QuestListController
    }

    /**
     * Each row that is not a quest item becomes divider, so the order of both sections is compared
     * as one list.
     */
    private fun titles(list: QuestListController) =
        list.adapter!!.items.map { (it.item as? QuestListItem.QuestItem)?.adventure?.quest?.title ?: "divider" }

    @Test
    fun pagesActiveThenArchivedQuests() {
        quests(active = 12, archived = 3)
        val list = open()
        // The first page holds 10 of the 12 active quests; scrolling then loads the rest: 12
        // active, one divider and 3 archived make 16 rows, after which nothing more can load.
        assertTrue(host.runUntil { list.adapter?.items?.size == 10 })
        assertTrue(host.runUntil {
            list.recyclerView.scrollToEnd()
            list.adapter!!.items.size == 16 && !list.adapter!!.isShowingLoading
        })
        assertEquals((0 until 12).map { "Active $it" } + "divider" + (0 until 3).map { "Done $it" }, titles(list))
        assertTrue(!list.loadMoreListener!!.canLoadMore)
    }

    @Test
    fun failedPageShowsRetryAndRetryLoadsIt() {
        quests(active = 3, archived = 0)
        val port = host.backend.port
        // The backend stops only after revenue has loaded, so only the list's first page fails and
        // shows retry.
        val list = open { host.backend.stop() }
        assertTrue(host.runUntil { list.adapter?.isShowingRetry == true })
        // A new backend on the same port with the same state, so the app's next calls reach it
        // again.
        val backend = Backend(port, host.backend.state).apply { start() }
        try {
            // Lays the rows out so the retry button exists as a view before it is clicked.
            list.recyclerView.scrollToEnd()
            list.recyclerView.findViewById<android.view.View>(R.id.pageRetryBtn)!!.performClick()
            assertTrue(host.runUntil { list.adapter!!.items.size == 3 && !list.adapter!!.isShowingRetry })
            assertEquals(listOf("Active 0", "Active 1", "Active 2"), titles(list))
        } finally {
            backend.stop()
        }
    }

    @Test
    fun adventureOpensAndBackReturnsToRevenue() {
        quests(active = 1, archived = 0)
        val list = open()
        assertTrue(host.runUntil { list.adapter?.items?.size == 1 })
        // Without a layout pass the list has no child views, and getChildAt(0) would find nothing.
        list.recyclerView.scrollToEnd()
        list.recyclerView.getChildAt(0).findViewById<android.view.View>(R.id.questcardview_adventureitem)!!.performClick()
        assertTrue(host.runUntil { host.router.top is MissionDialogController && "Active 0" in host.texts() })
        host.activity.get().onBackPressed()
        // Back from the mission returns to the same list instance, not a new one.
        assertTrue(host.runUntil { host.router.top === list })
        host.click("بازگشت")
        assertTrue(host.runUntil { host.router.top is RevenueController })
    }
}
