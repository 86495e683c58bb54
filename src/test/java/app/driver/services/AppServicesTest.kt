/*
 * Runs the whole app under Robolectric against AppHost's backend to check the services started at
 * launch. These are the server-connection check and its toasts, the floating widget shown when the
 * in-ride screen leaves the foreground, the ongoing ride notification, GPS reports for line rides,
 * and developer mock locations. Tests that need time control swap RxJava's computation scheduler
 * for a TestScheduler and advance it inside runUntil. tearDown resets RxJavaPlugins after stopping
 * the host. openRide seeds an on-board drive and a saved user, so the splash goes straight to the
 * in-ride screen.
 */
package app.driver.services

import android.app.NotificationManager
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import backend.DriveRecord
import dto.DriveDto
import dto.RideDto
import com.google.android.gms.common.ConnectionResult
import host.AppHost
import host.ShadowGifInfoHandle
import host.ShadowGifLibraryLoader
import host.ShadowGoogleApiAvailability
import navigation.InRideNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.annotation.Config
import taxi.tap30.driver.R
import taxi.tap30.driver.RootActivity
import taxi.tap30.driver.core.entity.DeveloperSettingsInfo
import taxi.tap30.driver.core.entity.DriverLocation
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.EssentialWorkingModule
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.PaymentMethod
import taxi.tap30.driver.core.entity.Place
import taxi.tap30.driver.core.entity.RideStatus
import taxi.tap30.driver.core.entity.ServerConnectionStatus
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.core.entity.User
import taxi.tap30.driver.drive.features.inride.InRideActivity

/**
 * The services the app starts at launch, each driven by the driver's status and the app's
 * lifecycle as the app hands them on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["pl.droidsonroids.gif", "com.google.android.gms.common"],
    shadows = [ShadowGifLibraryLoader::class, ShadowGifInfoHandle::class, ShadowGoogleApiAvailability::class])
class AppServicesTest {

    /**
     * Built here but started in setUp, after the Play services result has been set.
     */
    private val host = AppHost()

    private val app = RuntimeEnvironment.getApplication()

    private val place = Place(Location(35.7, 51.4), "Origin")

    /**
     * Has effect only once a test installs it as the computation scheduler; its time moves only
     * through advanceTimeBy.
     */
    private val clock = TestScheduler()

    /**
     * A getter, so each read lists the windows the shadow window manager holds at that moment; the
     * floating widget shows up here as an added view.
     */
    private val windows get() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views

    @Before
    fun setUp() {
        // Set before host.start(), so any availability check made during start sees success.
        ShadowGoogleApiAvailability.result = ConnectionResult.SUCCESS
        host.start()
    }

    @After
    fun tearDown() {
        host.stop()
        // Reset after the host stops, so scheduler hooks a test installed do not reach the next
        // test.
        RxJavaPlugins.reset()
    }

    /**
     * The signed-in driver's start with a ride on board on the server: the splash opens it in-ride
     * and RootActivity, finished, ends as Android ends it.
     */
    private fun openRide(type: ServiceCategoryType): ActivityController<InRideActivity> {
        // One drive with a single on-board ride of the given type, so the app's start finds a ride
        // in progress.
        host.backend.state.drives += DriveRecord(DriveDto("1", type,
            listOf(RideDto(1, RideStatus.ON_BOARD, place, listOf(place), null, PaymentMethod.CASH, 1000)), 1, null), 0, mapOf(1 to 1000L))
        // Saving the user first makes launch() start signed in.
        host.component.userSessionRepository().saveUser(User(1, "09120000000", null)).blockingAwait()
        val root = host.launch()
        // The splash finishes the root screen once it has routed to the ride.
        assertTrue(host.runUntil { root.isFinishing })
        // The in-ride screen is built from the intent the root started, and the finished root is
        // taken down as Android would do it.
        return Robolectric.buildActivity(InRideActivity::class.java, shadowOf(root).nextStartedActivity).setup()
            .also { host.activity.pause().stop().destroy() }
    }

    /** The app leaves the screen: the process owner tells it once its delay has passed. */
    private fun ActivityController<*>.leave() {
        // Pausing and stopping the in-ride screen, the only live one, is what sends the app to the
        // background.
        pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun unreachableServerIsToldOnHomeOncePerChange() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // The checks, 5 s apart, are answered in the order they are made (here the clock jumps: one at a time).
        val network = Executors.newSingleThreadExecutor()
        // The IO work is routed to a single-thread executor, which is shut down after the last
        // check.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(network) }
        host.launchSignedIn()
        host.click(app.getString(R.string.authorization_go_online))
        // The server has taken the new status before it goes away (a failed change is told too).
        assertTrue(host.runUntil { host.component.appDependencies().driverStatusStore.onlineStatus is DriverStatus.Online })
        // Subscribed only after going online, so the recorder holds only the checks from here on.
        val checks = host.component.serverConnectionEvents().toObservable().map { it.status }.test()
        /** Polls every 5 s until the checks tell [status] (again); the messages shown so far. */
        fun check(status: ServerConnectionStatus): Int {
            // seen is the count before this call, so a repeat of the same status still counts as a
            // new check.
            val seen = checks.valueCount()
            assertTrue(host.runUntil {
                // Each step moves the test clock forward by one check interval.
                clock.advanceTimeBy(5, TimeUnit.SECONDS)
                checks.valueCount() > seen && checks.values().last() == status
            })
            // Idling the main looper lets any toast the check caused be posted before counting.
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowToast.shownToastCount()
        }
        // told is the toast count after the first OK, and the base for the counts below.
        val told = check(ServerConnectionStatus.OK)

        host.backend.stop()
        // The first UNREACHABLE raises the toast count by one.
        assertEquals(told + 1, check(ServerConnectionStatus.UNREACHABLE))
        assertEquals(app.getString(R.string.connectivity_onConnectionMediumIssueMessage), ShadowToast.getTextOfLatestToast())
        // A second UNREACHABLE in a row adds no toast, because messages follow changes only.
        assertEquals(told + 1, check(ServerConnectionStatus.UNREACHABLE))

        host.restartBackend()
        // The return to OK leaves the count at told + 1, so no toast is shown for it.
        assertEquals(told + 1, check(ServerConnectionStatus.OK))
        network.shutdown()
    }

    @Test
    fun floatingWidgetShowsOutsideTheRideAndItsTapBringsTheRideBack() {
        val inRide = openRide(ServiceCategoryType.NORMAL)
        val shown = windows.size
        inRide.leave()
        // Leaving adds exactly one window, the floating widget.
        assertEquals(shown + 1, windows.size)

        val widget = windows.last()
        val button = widget.findViewById<View>(R.id.floating_button)!!
        // A raw down and up pair at (0, 0) makes a tap through the button's touch handling.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { button.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 0f, 0f, 0)) }
        // The tap starts RootActivity from the application, so the intent is taken from the
        // application shadow.
        val open = shadowOf(app).nextStartedActivity!!
        assertEquals(RootActivity::class.java.name, open.component!!.className)
        host.activity = Robolectric.buildActivity(RootActivity::class.java, open).setup()
        // peek leaves the intent in place; the relaunched root routes back to the in-ride screen,
        // and the widget window is removed.
        assertTrue(host.runUntil { shadowOf(host.activity.get()).peekNextStartedActivity()?.action == InRideNavigator.ACTION_IN_RIDE })
        assertFalse(widget in windows)
    }

    @Test
    fun floatingWidgetTurnedOffInTheSettingsIsNotShown() {
        host.launchSignedIn()
        host.click(app.getString(R.string.pre_ride_settings))
        assertTrue(host.runUntilShown(app.getString(R.string.setting_floating_widget)))
        // The tap turns the widget setting off before any ride opens.
        host.click(app.getString(R.string.setting_floating_widget))
        // The signed-in root is destroyed so that openRide's launch starts a fresh root.
        host.activity.pause().stop().destroy()
        val inRide = openRide(ServiceCategoryType.NORMAL)
        val shown = windows.size
        inRide.leave()
        // No window is added on leaving, because the setting is off.
        assertEquals(shown, windows.size)
    }

    @Test
    fun lineRideIsNotifiedAndGpsTurnedOffInItIsReportedToTheServer() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        openRide(ServiceCategoryType.LINE)
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        // A line ride posts the ongoing notification under this id, on a channel that must exist.
        val shown = shadowOf(notifications).getNotification(1240129091)!!
        assertNotNull(notifications.getNotificationChannel(shown.channelId))

        // With GPS off on the location shadow, the line ride's check has something to report.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        assertTrue(host.runUntil {
            clock.advanceTimeBy(10, TimeUnit.SECONDS)
            // Each 10 s step gives the periodic check a chance; the backend must hold exactly one
            // report, (1, GPS).
            host.backend.state.lineFrauds == listOf(1 to EssentialWorkingModule.GPS)
        })
    }

    @Test
    fun gpsTurnedOffInANormalRideIsNoFraud() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        openRide(ServiceCategoryType.NORMAL)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // With a 3 s limit, runUntil returns false if the condition never holds; for a NORMAL ride
        // no report may arrive in that time.
        assertFalse(host.runUntil(3_000) {
            clock.advanceTimeBy(10, TimeUnit.SECONDS)
            host.backend.state.lineFrauds.isNotEmpty()
        })
    }

    @Test
    fun configuredMockLocationIsSubmittedAsTheDriversLocation() {
        val dependencies = host.component.appDependencies()
        val mock = DriverLocation(Location(35.75, 51.41), 5f, 1000L)
        // Developer settings are switched on with a mock location, which the location repository
        // should then cache.
        dependencies.developerSettingsStore.setUserDeveloperSettings(DeveloperSettingsInfo(true, mock))
        // Only the location part is compared, so accuracy and time on the cached value are not
        // checked.
        assertTrue(host.runUntil(3_000) { dependencies.driverLocationRepository.cachedLocation?.tap30Location == mock.tap30Location })
    }
}
