package app.setting

import android.os.Looper
import android.widget.FrameLayout
import android.widget.Switch
import analytics.AnalyticsAgentImpl
import app.di2.NetworkModule
import app.error.ErrorMessageParser
import backend.Backend
import data.DriverRepositoryImpl
import data.ServerTimeStoreImpl
import data.UserSettingsStoreImpl
import data.ZoneConfigRepositoryImpl
import executor.PostExecutionThread
import executor.UseCaseExecutor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import model.LineOptOutSpecs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import taxi.tap30.api.DriverApi
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.CarCategory
import taxi.tap30.driver.core.entity.PositiveCreditThreshold
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.core.entity.ZoneConfig
import ui.recycler.RecyclerAdapter
import usecase.GetPositiveCreditThreshold
import usecase.UpdatePositiveCreditThreshold

/** The settings screen's jobs through its presenter, the app's repositories and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SettingPresenterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val backend = Backend(0).apply { start() }
    private val driverApi = NetworkModule().let { network ->
        val trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(null as KeyStore?) }.trustManagers
        network.provideRetrofit(network.provideOkHttpClient(app, trustManagers), Backend.defaultGson(), backend.baseUrl)
    }.create(DriverApi::class.java)
    private val settings = UserSettingsStoreImpl()
    private val driverRepository = DriverRepositoryImpl(driverApi, ServerTimeStoreImpl())
    private val io = object : UseCaseExecutor { override val scheduler = Schedulers.io() }
    private val main = object : PostExecutionThread { override val scheduler = AndroidSchedulers.mainThread() }
    private val presenter = SettingPresenter(
        ZoneConfigRepositoryImpl(driverApi), ErrorMessageParser(app, AnalyticsAgentImpl()), settings,
        GetPositiveCreditThreshold(driverRepository, io, main), UpdatePositiveCreditThreshold(driverRepository, io, main),
        driverRepository
    )
    private val view = ScreenView()

    @After
    fun tearDown() {
        presenter.onDestroyed()
        backend.stop()
    }

    @Test
    fun switchesAreSavedAndShownWhenTheScreenOpens() {
        presenter.enableVibrate(false)
        presenter.enableVoiceCommand(false)
        presenter.updateVoiceCommandSex(true)
        presenter.setFloatingWidgetEnabled(false)
        presenter.showOrigin(false)

        presenter.onViewAttached(view)

        assertFalse(settings.isShowingOriginInRideProposal)
        assertEquals(false, view.vibrate)
        assertEquals(false to true, view.voiceCommand)
        assertEquals(false, view.floatingWidget)
    }

    @Test
    fun positiveCreditThresholdIsLoadedAndSaved() {
        backend.state.positiveCreditThreshold = PositiveCreditThreshold(true)
        presenter.onViewAttached(view)
        assertTrue(runUntil { view.positiveCredit == true && view.positiveCreditLoading == false })

        presenter.updatePositiveCredit(false)

        assertTrue(runUntil { backend.state.positiveCreditThreshold == PositiveCreditThreshold(false) && view.positiveCreditLoading == false })
    }

    @Test
    fun choosingLineShowsTheNewCategory() {
        presenter.onViewAttached(view)
        assertTrue(runUntil { view.carCategory == CarCategory(ServiceCategoryType.NORMAL, "Classic") })
        assertEquals(backend.state.lineOptOutReasons, view.optOutSpecs!!()!!.reasons)

        view.onLineSelected!!()

        assertTrue(runUntil { view.carCategory == CarCategory(ServiceCategoryType.LINE, "Line") && view.lineUpdating == false })
        assertEquals(ServiceCategoryType.LINE, backend.state.carCategory)
    }

    @Test
    fun choosingLineWithoutServerShowsTheError() {
        presenter.onViewAttached(view)
        assertTrue(runUntil { view.carCategory != null })
        backend.stop()

        view.onLineSelected!!()

        assertTrue(runUntil { view.errors.isNotEmpty() && view.lineUpdating == false })
        assertEquals(listOf(app.getString(R.string.default_connection_error)), view.errors)
        assertEquals(ServiceCategoryType.NORMAL, view.carCategory!!.serviceCategoryType)
    }

    @Test
    fun switchingAZoneSavesItAndShowsTheServersList() {
        presenter.onViewAttached(view)
        assertTrue(runUntil { view.zones.itemCount == 3 })
        val row = view.zones.onCreateViewHolder(FrameLayout(app), 1).also { view.zones.onBindViewHolder(it, 0) }
        val switch = row.itemView.findViewById<Switch>(R.id.switch_togglezone)!!

        switch.performClick()
        view.zones.onBindViewHolder(row, 0)

        assertFalse(switch.isEnabled)
        assertTrue(runUntil { view.zoneUpdating == false })
        assertEquals(ZoneConfig.ToggleZoneConfig("traffic", "Traffic plan zone", true), backend.state.zoneConfigs[0])
        view.zones.onBindViewHolder(row, 0)
        assertTrue(switch.isChecked && switch.isEnabled)
    }

    /** Runs the main looper until [condition] holds; the server calls run on other threads. */
    private fun runUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Keeps what the presenter shows; the zone list goes through the screen's adapter. */
    private inner class ScreenView : SettingView {
        var vibrate: Boolean? = null
        var voiceCommand: Pair<Boolean, Boolean>? = null
        var floatingWidget: Boolean? = null
        var positiveCredit: Boolean? = null
        var positiveCreditLoading: Boolean? = null
        var carCategory: CarCategory? = null
        var onLineSelected: (() -> Unit)? = null
        var optOutSpecs: (() -> LineOptOutSpecs?)? = null
        var lineUpdating: Boolean? = null
        var zoneUpdating: Boolean? = null
        val errors = mutableListOf<String>()
        val zones: RecyclerAdapter<ZoneConfig> =
            ZoneConfigAdapter { zone, enabled -> presenter.updateZoneConfig(zone as ZoneConfig.ToggleZoneConfig, enabled) }

        override fun showVibrate(isEnabled: Boolean) { vibrate = isEnabled }
        override fun showVoiceCommand(isEnabled: Boolean, isMale: Boolean) { voiceCommand = isEnabled to isMale }
        override fun showFloatingWidget(isEnabled: Boolean) { floatingWidget = isEnabled }
        override fun showPositiveCreditLoading(isLoading: Boolean) { positiveCreditLoading = isLoading }
        override fun showPositiveCredit(isEnabled: Boolean) { positiveCredit = isEnabled }
        override fun showCarCategoryLoading(isLoading: Boolean) {}
        override fun showCarCategory(carCategory: CarCategory) { this.carCategory = carCategory }
        override fun showLineCarCategories(onLineSelected: () -> Unit) { this.onLineSelected = onLineSelected }
        override fun showOptOutSpecs(optOutSpecs: () -> LineOptOutSpecs?) { this.optOutSpecs = optOutSpecs }
        override fun showLineCarCategoryUpdating(isUpdating: Boolean) { lineUpdating = isUpdating }
        override fun showZoneConfigs(zoneConfigs: List<ZoneConfig>) { zones.update(ZoneConfigAdapter.mapZonesToAdapterItem(zoneConfigs)) }
        override fun showZoneConfigUpdating(isUpdating: Boolean) { zoneUpdating = isUpdating }
        override fun showError(message: String) { errors += message }
    }
}
