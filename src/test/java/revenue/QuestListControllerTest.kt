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
import org.robolectric.annotation.Config
import taxi.tap30.driver.R
import taxi.tap30.driver.feature.adventure.list.QuestListController

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["pl.droidsonroids.gif", "com.google.android.gms.common"],
    shadows = [ShadowGifLibraryLoader::class, ShadowGifInfoHandle::class, ShadowGoogleApiAvailability::class])
class QuestListControllerTest {

    private val host = AppHost().start()

    private val now = System.currentTimeMillis()

    private val hour = 3_600_000L

    @After
    fun stop() = host.stop()

    /** [active] running quests ending one hour apart, and [archived] done ones. */
    private fun quests(active: Int, archived: Int) {
        repeat(active) { host.backend.state.quests += QuestRecord("a$it", "Active $it", "Reward", now - hour, now + (it + 30) * hour, false) }
        repeat(archived) { host.backend.state.quests += QuestRecord("d$it", "Done $it", "Reward", now - 9 * hour, now - (it + 2) * hour, true) }
    }

    private fun titles(list: QuestListController) =
        list.adapter!!.items.map { (it.item as? QuestListItem.QuestItem)?.adventure?.quest?.title ?: "divider" }

    @Test
    fun pagesActiveThenArchivedQuests() {
        quests(active = 12, archived = 3)
        val list = QuestListController()
        host.showRoot(list)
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
        host.backend.stop()
        val list = QuestListController()
        host.showRoot(list)
        assertTrue(host.runUntil { list.adapter?.isShowingRetry == true })
        val backend = Backend(port, host.backend.state).apply { start() }
        try {
            list.recyclerView.scrollToEnd()
            list.recyclerView.findViewById<android.view.View>(R.id.pageRetryBtn)!!.performClick()
            assertTrue(host.runUntil { list.adapter!!.items.size == 3 && !list.adapter!!.isShowingRetry })
            assertEquals(listOf("Active 0", "Active 1", "Active 2"), titles(list))
        } finally {
            backend.stop()
        }
    }
}
