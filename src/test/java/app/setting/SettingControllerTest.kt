/*
 * Drives the settings screen of the signed-in app under Robolectric against AppHost's backend. It
 * covers stored switches, the positive-credit rule, car category with leaving line, per-zone
 * toggles, and the error path when sends fail. open() taps settings from the pre-ride menu and
 * waits for SettingController to top the router; the helpers read its switches, category text and
 * zone count straight from its view. Zone rows sit low in a RecyclerView, so zoneSwitch lays the
 * view out and swipes until the row is fully visible before returning its switch.
 */
package app.setting

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import host.AppHost
import host.ShadowGifInfoHandle
import host.ShadowGifLibraryLoader
import host.ShadowGoogleApiAvailability
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import revenue.top
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.PositiveCreditThreshold
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.core.entity.ZoneConfig
import taxi.tap30.driver.ui.controller.PreRideController
import taxi.tap30.driver.ui.controller.SettingController

/** The settings screen, opened from home's menu, with the app's wiring and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["pl.droidsonroids.gif", "com.google.android.gms.common"],
    shadows = [ShadowGifLibraryLoader::class, ShadowGifInfoHandle::class, ShadowGoogleApiAvailability::class])
class SettingControllerTest {

    private val host = AppHost().start()

    @After
    fun stop() = host.stop()

    /**
     * Formats with args, since the category text fills the setting_car_category template.
     */
    private fun string(id: Int, vararg args: Any) = RuntimeEnvironment.getApplication().getString(id, *args)

    /** Taps the menu's settings and waits until the screen is attached. */
    private fun open(): SettingController {
        host.click(string(R.string.pre_ride_settings))
        // isAttached makes sure the controller has a view before the helpers read it.
        assertTrue(host.runUntil { (host.router.top as? SettingController)?.isAttached == true })
        return host.router.top as SettingController
    }

    /**
     * The !! calls fail at once if the view is gone or the id is missing.
     */
    private fun SettingController.switch(id: Int) = view!!.findViewById<Switch>(id)!!

    private fun SettingController.category() = view!!.findViewById<TextView>(R.id.setting_car_category)!!.text.toString()

    private fun SettingController.zoneCount() = view!!.findViewById<RecyclerView>(R.id.setting_zones)!!.adapter!!.itemCount

    /** An upward swipe over the screen, as the driver's finger makes it. */
    private fun swipeUp(screen: View) {
        // All event times are offsets from one start, so the events form a single 176 ms gesture.
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float, at: Long) =
            screen.dispatchTouchEvent(MotionEvent.obtain(start, start + at, action, screen.width / 2f, y * screen.height, 0))
        // Down at 80% of the height, then ten moves up 6% each, 16 ms apart, reaching 20% (0.8 −
        // 10 × 0.06); the finger lifts there at 176 ms.
        touch(MotionEvent.ACTION_DOWN, 0.8f, 0)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, 0.8f - it * 0.06f, it * 16L) }
        touch(MotionEvent.ACTION_UP, 0.2f, 176)
        // One second of looper time lets the list's fling settle before rows are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * The switch of the zone row at [position], once swipes have brought the whole row onto the
     * screen; the screen is laid out first, as the next frame would (the list rebinds its rows there).
     */
    private fun SettingController.zoneSwitch(position: Int = 0): Switch {
        view!!.run {
            // Measuring and laying out at the current size makes the list rebind its rows after
            // earlier scrolls or data changes.
            measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            layout(left, top, right, bottom)
        }
        val zones = view!!.findViewById<RecyclerView>(R.id.setting_zones)!!
        // A row counts only if its whole height is visible on screen; rows that are cut off are
        // passed over.
        val row = { zones.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { row ->
            Rect().let { row.getGlobalVisibleRect(it) && it.height() == row.height } } }
        // At most three swipes, each made only while the row is still missing.
        repeat(3) { if (row() == null) swipeUp(view!!) }
        val found = row()
        assertNotNull("zone row $position is not on the screen", found)
        return found!!.findViewById(R.id.switch_togglezone)!!
    }

    private fun showsConnectionError(action: () -> Unit) {
        // The count before the action; the wait needs a new toast, then checks the latest text.
        val shown = ShadowToast.shownToastCount()
        action()
        assertTrue(host.runUntil { ShadowToast.shownToastCount() > shown })
        assertEquals(string(R.string.default_connection_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun switchesAreKeptAndShownWhenTheScreenOpensAgain() {
        val switches = listOf(R.id.setting_vibrate, R.id.setting_voice_command, R.id.setting_male_voice,
            R.id.setting_floating_widget, R.id.setting_show_origin)
        host.launchSignedIn()
        open()
        listOf(R.string.setting_vibrate, R.string.setting_voice_command, R.string.setting_male_voice,
            R.string.setting_floating_widget, R.string.setting_show_origin).forEach { host.click(string(it)) }
        // Back pops the settings screen, so reopening it builds the view again from the stored
        // settings.
        host.router.handleBack()
        assertTrue(host.runUntil { host.router.top is PreRideController })

        val settings = open()

        val store = host.component.appDependencies().userSettingsStore
        // The store and the reopened switches must agree, in the same order as switches.
        assertEquals(listOf(false, false, true, false, false), with(store) {
            listOf(isEnableVibrate, isVoiceCommandEnable, isMaleVoiceCommand, isFloatingWidgetEnabled, isShowingOriginInRideProposal)
        })
        assertEquals(listOf(false, false, true, false, false), switches.map { settings.switch(it).isChecked })
    }

    @Test
    fun positiveCreditRuleIsReadAndSent() {
        // The backend starts with the rule on, so the switch must load checked.
        host.backend.state.positiveCreditThreshold = PositiveCreditThreshold(true)
        host.launchSignedIn()
        val credit = open().switch(R.id.setting_positive_credit)
        // Waits for isEnabled as well, so the tap below is not made while the switch cannot take
        // it.
        assertTrue(host.runUntil { credit.isChecked && credit.isEnabled })

        host.click(string(R.string.setting_positive_credit))

        // The tap sends the opposite rule; the switch is enabled again once the backend holds
        // false.
        assertTrue(host.runUntil { host.backend.state.positiveCreditThreshold == PositiveCreditThreshold(false) && credit.isEnabled })
    }

    @Test
    fun carCategoryIsReadAgainAfterAFailureAndLineIsChosenAndLeftWithAReason() {
        host.launchSignedIn()
        // Stopped before opening, so the screen's first category read fails.
        host.backend.stop()
        val settings = open()
        // A condition that never holds makes runUntil just let one second pass while the read
        // fails.
        host.runUntil(1_000) { false }
        host.restartBackend()

        // The failed read is tried again 3 s later.
        assertTrue(host.runUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Classic is the text shown for NORMAL, as leaving line below confirms.
            settings.category() == string(R.string.setting_car_category, "Classic")
        })
        // The progress view must be gone once the retried read succeeds.
        assertEquals(View.GONE, settings.view!!.findViewById<View>(R.id.setting_car_category_progress)!!.visibility)
        host.click(string(R.string.setting_line))

        assertTrue(host.runUntil { settings.category() == string(R.string.setting_car_category, "Line") })
        assertEquals(ServiceCategoryType.LINE, host.backend.state.carCategory)

        // On LINE the driver leaves it with one of the reasons, under the ticket the reasons came with.
        host.click(string(R.string.setting_leave_line))
        // The reason is chosen by its label; the backend must receive its key, LONG_ROUTES.
        host.click("Routes too long")
        assertTrue(host.runUntil { settings.category() == string(R.string.setting_car_category, "Classic") })
        assertEquals(ServiceCategoryType.NORMAL, host.backend.state.carCategory)
        // The opt-out carries the id of the latest ticket the reasons came with.
        assertEquals(listOf("LONG_ROUTES" to host.backend.state.lineOptOutTickets.last()),
            host.backend.state.lineOptOuts.map { it.reason.key to it.ticketId })
        // Once the driver leaves line, the line option is offered again.
        assertTrue(string(R.string.setting_line) in host.texts())
    }

    /** Drawn as on a device, so the rows above the list take their real room on the default screen. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun everyZoneIsReachedOnTheScreenAndSwitchedThroughTheServer() {
        // Two zones are added to the backend's three, making five; the airport zone at index 4
        // starts off.
        host.backend.state.zoneConfigs += listOf(ZoneConfig.ToggleZoneConfig("centre", "City centre zone", false),
            ZoneConfig.ToggleZoneConfig("airport", "Airport zone", false))
        host.launchSignedIn()
        val settings = open()
        assertTrue(host.runUntil { settings.zoneCount() == 5 })

        // Row 4 is the last one, so zoneSwitch must scroll to reach it.
        settings.zoneSwitch(4).performClick()

        // Right after the tap, the switch is disabled while the send is in flight.
        assertFalse(settings.zoneSwitch(4).isEnabled)
        assertTrue(host.runUntil { settings.zoneSwitch(4).let { it.isChecked && it.isEnabled } })
        // The send switches the backend's airport entry on.
        assertEquals(ZoneConfig.ToggleZoneConfig("airport", "Airport zone", true), host.backend.state.zoneConfigs[4])
    }

    @Test
    fun failedSendsShowTheErrorAndKeepWhatTheServerHas() {
        host.launchSignedIn()
        val settings = open()
        val credit = settings.switch(R.id.setting_positive_credit)
        assertTrue(host.runUntil {
            // Waits for all three loads (category, credit rule and three zones), so that each
            // later failure comes from a send and not from a load.
            settings.category().isNotEmpty() && credit.isEnabled && settings.zoneCount() == 3
        })
        // The backend is stopped after the loads, so only the sends fail.
        host.backend.stop()

        showsConnectionError { host.click(string(R.string.setting_line)) }
        assertTrue(host.runUntil { settings.view!!.findViewById<View>(R.id.setting_line)!!.isEnabled })
        // The category stays Classic, the server's value.
        assertEquals(string(R.string.setting_car_category, "Classic"), settings.category())

        showsConnectionError { host.click(string(R.string.setting_positive_credit)) }
        assertTrue(host.runUntil { credit.isEnabled })
        // The credit switch goes back to unchecked, the value that was loaded.
        assertFalse(credit.isChecked)

        showsConnectionError { settings.zoneSwitch().performClick() }
        assertTrue(host.runUntil { settings.zoneSwitch().let { !it.isChecked && it.isEnabled } })
        // The backend's first zone stays off.
        assertEquals(false, (host.backend.state.zoneConfigs[0] as ZoneConfig.ToggleZoneConfig).isEnabled)
    }
}
