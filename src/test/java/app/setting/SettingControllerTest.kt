package app.setting

import android.os.Looper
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import revenue.scrollToEnd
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

    private fun string(id: Int, vararg args: Any) = RuntimeEnvironment.getApplication().getString(id, *args)

    /** Taps the menu's settings and waits until the screen is attached. */
    private fun open(): SettingController {
        host.click(string(R.string.pre_ride_settings))
        assertTrue(host.runUntil { (host.router.top as? SettingController)?.isAttached == true })
        return host.router.top as SettingController
    }

    private fun SettingController.switch(id: Int) = view!!.findViewById<Switch>(id)!!

    private fun SettingController.category() = view!!.findViewById<TextView>(R.id.setting_car_category)!!.text.toString()

    private fun SettingController.zoneCount() = view!!.findViewById<RecyclerView>(R.id.setting_zones)!!.adapter!!.itemCount

    /** The first zone row's switch, once the list is laid out. */
    private fun SettingController.zoneSwitch(): Switch =
        view!!.findViewById<RecyclerView>(R.id.setting_zones)!!.run {
            scrollToEnd()
            getChildAt(0).findViewById(R.id.switch_togglezone)!!
        }

    private fun showsConnectionError(action: () -> Unit) {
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
        host.router.handleBack()
        assertTrue(host.runUntil { host.router.top is PreRideController })

        val settings = open()

        val store = host.component.appDependencies().settingRepository
        assertEquals(listOf(false, false, true, false, false), with(store) {
            listOf(isEnableVibrate, isVoiceCommandEnable, isMaleVoiceCommand, isFloatingWidgetEnabled, isShowingOriginInRideProposal)
        })
        assertEquals(listOf(false, false, true, false, false), switches.map { settings.switch(it).isChecked })
    }

    @Test
    fun positiveCreditRuleIsReadAndSent() {
        host.backend.state.positiveCreditThreshold = PositiveCreditThreshold(true)
        host.launchSignedIn()
        val credit = open().switch(R.id.setting_positive_credit)
        assertTrue(host.runUntil { credit.isChecked && credit.isEnabled })

        host.click(string(R.string.setting_positive_credit))

        assertTrue(host.runUntil { host.backend.state.positiveCreditThreshold == PositiveCreditThreshold(false) && credit.isEnabled })
    }

    @Test
    fun carCategoryIsReadAgainAfterAFailureAndLineIsChosen() {
        host.launchSignedIn()
        host.backend.stop()
        val settings = open()
        host.runUntil(1_000) { false }
        host.restartBackend()

        // The failed read is tried again 3 s later.
        assertTrue(host.runUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            settings.category() == string(R.string.setting_car_category, "Classic")
        })
        assertEquals(View.GONE, settings.view!!.findViewById<View>(R.id.setting_car_category_progress)!!.visibility)
        host.click(string(R.string.setting_line))

        assertTrue(host.runUntil { settings.category() == string(R.string.setting_car_category, "Line") })
        assertEquals(ServiceCategoryType.LINE, host.backend.state.carCategory)
    }

    @Test
    fun zoneIsSwitchedThroughTheServer() {
        host.launchSignedIn()
        val settings = open()
        assertTrue(host.runUntil { settings.zoneCount() == 3 })

        settings.zoneSwitch().performClick()

        assertFalse(settings.zoneSwitch().isEnabled)
        assertTrue(host.runUntil { settings.zoneSwitch().let { it.isChecked && it.isEnabled } })
        assertEquals(ZoneConfig.ToggleZoneConfig("traffic", "Traffic plan zone", true), host.backend.state.zoneConfigs[0])
    }

    @Test
    fun failedSendsShowTheErrorAndKeepWhatTheServerHas() {
        host.launchSignedIn()
        val settings = open()
        val credit = settings.switch(R.id.setting_positive_credit)
        assertTrue(host.runUntil {
            settings.category().isNotEmpty() && credit.isEnabled && settings.zoneCount() == 3
        })
        host.backend.stop()

        showsConnectionError { host.click(string(R.string.setting_line)) }
        assertTrue(host.runUntil { settings.view!!.findViewById<View>(R.id.setting_line)!!.isEnabled })
        assertEquals(string(R.string.setting_car_category, "Classic"), settings.category())

        showsConnectionError { host.click(string(R.string.setting_positive_credit)) }
        assertTrue(host.runUntil { credit.isEnabled })

        showsConnectionError { settings.zoneSwitch().performClick() }
        assertTrue(host.runUntil { settings.zoneSwitch().let { !it.isChecked && it.isEnabled } })
        assertEquals(false, (host.backend.state.zoneConfigs[0] as ZoneConfig.ToggleZoneConfig).isEnabled)
    }
}
