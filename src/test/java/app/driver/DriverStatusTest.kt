/*
 * Runs the signed-in app under Robolectric against the backend that AppHost owns, and checks the
 * driver status held in driverStatusStore as the app reads it from that backend. The backend is
 * marked online before any screen launches. Helpers queue a proposal in the backend and accept it
 * to reach the in-ride screen. The drive tests walk a ride to its finish, or have the backend
 * cancel it, then check that the ongoing notification and widget service stop and that the next
 * proposal moves the status to InProposal.
 */
package app.driver

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import app.core.DaggerApplicationComponent
import backend.ProposalRecord
import backend.updateRide
import host.AppHost
import host.ShadowGifInfoHandle
import host.ShadowGifLibraryLoader
import host.ShadowGoogleApiAvailability
import java.time.Duration
import microservice.MicroService
import navigation.InRideNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.driver.R
import taxi.tap30.driver.RootActivity
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.Place
import taxi.tap30.driver.core.entity.RideProposal
import taxi.tap30.driver.core.entity.RideStatus
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.drive.features.inride.DriveFragment
import taxi.tap30.driver.drive.features.inride.InRideActivity
import taxi.tap30.driver.feature.drive.rating.RateDriveActivity
import taxi.tap30.driver.ui.controller.HomeController
import taxi.tap30.driver.ui.controller.PreRideController

/** The driver's status as the server gives it at start and once a drive is over. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["pl.droidsonroids.gif", "com.google.android.gms.common"],
    shadows = [ShadowGifLibraryLoader::class, ShadowGifInfoHandle::class, ShadowGoogleApiAvailability::class])
class DriverStatusTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own started host. The
     * online flag is set before launch so that the first status read at start finds Online.
     */
    private val host = AppHost().start().also { it.backend.state.online = true }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Read anew on each call, so assertions see the store's current value rather than a value
     * captured earlier.
     */
    private fun status() = host.component.appDependencies().driverStatusStore.onlineStatus

    /**
     * Runs after every test, including failed ones, so the backend and the app state do not carry
     * over into the next test.
     */
    @After
    fun stop() = host.stop()

    @Test
    fun serverOnlineStatusShowsOnHomeAtStart() {
        host.launchSignedIn()
        // single() fails the test if the root backstack holds no PreRideController or holds more
        // than one.
        val preRide = host.router.backstack.map { it.controller }.filterIsInstance<PreRideController>().single()
        // Home is the first controller in the pre-ride controller's only child router; the cast
        // fails if that stack starts with another controller.
        val home = preRide.childRouters.single().backstack.first().controller as HomeController
        // The go-offline button is clickable only once home shows an online status, so the status
        // check below runs after the start-up read.
        assertTrue(host.runUntil { home.btnGoOffline.isClickable })
        assertEquals(DriverStatus.Online.WaitingForProposal, status())
    }

    /**
     * Resolved once per instance; propose and acceptRide find the accept button by this text.
     */
    private val accept = app.getString(R.string.ride_proposal_accept)

    /** The server proposes ride [id]; its screen shows. */
    private fun propose(id: Int) {
        // The proposal only joins the backend's queue; runWithClockUntil advances time until the
        // app has picked it up and shows the accept text.
        host.backend.state.queuedProposals += ProposalRecord(RideProposal(id, ServiceCategoryType.NORMAL,
            Place(Location(35.7, 51.4), "Azadi"), listOf(Place(Location(35.8, 51.4), "Tajrish")), 50_000, 2_000))
        assertTrue(host.runWithClockUntil { accept in host.texts() })
    }

    /** From the start, ride [id] is proposed and accepted: the in-ride screen it opens. */
    private fun acceptRide(id: Int): InRideActivity {
        host.launchSignedIn()
        propose(id)
        host.click(accept)
        // lateinit because the intent is captured inside the wait lambda; reading it before the
        // wait succeeds would throw.
        lateinit var opened: Intent
        assertTrue(host.runUntil {
            // nextStartedActivity removes each intent it returns, so intents with other actions
            // are dropped while waiting for the in-ride one.
            shadowOf(host.activity.get()).nextStartedActivity?.takeIf { it.action == InRideNavigator.ACTION_IN_RIDE }?.also { opened = it } != null
        })
        // Robolectric does not run started activities by itself, so the captured intent is built
        // into an InRideActivity and taken to resumed by setup().
        return Robolectric.buildActivity(InRideActivity::class.java, opened).setup().get()
    }

    @Test
    fun driveOverFreesTheDriverForTheNextProposal() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val widget = (host.component as DaggerApplicationComponent).floatingWidgetService()
        val inRide = acceptRide(7)
        val drive = (inRide.supportFragmentManager.findFragmentByTag(InRideActivity.FRAGMENT_TAG) as DriveFragment).driveViewModel
        // Once the ride is accepted, both the ongoing notification under ONGOING and the
        // floating-widget service must be running.
        assertTrue(notifications.getNotification(ONGOING) != null && widget.started())
        // Each click moves the ride one step; waiting for the new status after each click keeps
        // the next click from running ahead of the previous change.
        for (next in listOf(RideStatus.DRIVER_ARRIVED, RideStatus.ON_BOARD, RideStatus.FINISHED)) {
            inRide.findViewById<View>(R.id.driveStatusButton)!!.performClick()
            // The drive holds one ride here; single() fails if it gained or lost rides.
            assertTrue(host.runUntil { drive.drive.rides.single().status == next })
        }
        assertTrue(host.runUntil { inRide.isFinishing })
        // The finished ride closes the in-ride screen and starts the rating screen; its intent is
        // kept and launched after the status checks.
        val rate = shadowOf(inRide).nextStartedActivity

        // The next drive poll finds the drive over: the server's status follows, and the services with it.
        assertTrue(host.runWithClockUntil { status() == DriverStatus.Online.WaitingForProposal })
        // The notification and the widget service stop only after the status change, so this wait
        // comes after the status wait.
        assertTrue(host.runUntil { notifications.getNotification(ONGOING) == null && !widget.started() })

        val rating = Robolectric.buildActivity(RateDriveActivity::class.java, rate).setup().get()
        // Choosing a rating and sending it finishes the rating screen, which then starts
        // RootActivity.
        rating.findViewById<View>(R.id.radioButton_rating_good)!!.performClick()
        rating.findViewById<View>(R.id.button_rating_send)!!.performClick()
        assertTrue(host.runUntil { rating.isFinishing })
        // host.activity is replaced so that later host calls such as router and click act on the
        // new root screen.
        host.activity = Robolectric.buildActivity(RootActivity::class.java, shadowOf(rating).nextStartedActivity).setup()
        // Proposals are shown only once the root router is back on the pre-ride flow.
        assertTrue(host.runUntil { host.router.backstack.any { it.controller is PreRideController } })

        propose(8)
        // The status moves from WaitingForProposal to InProposal, so the ended drive no longer
        // holds the driver.
        assertEquals(DriverStatus.Online.InProposal, status())
    }

    @Test
    fun driveTheServerCancelsClosesTheInRideScreenForTheNextProposal() {
        val inRide = acceptRide(7)
        // Only the backend's record changes; the app finds out through its next drive poll.
        host.backend.state.drives.single().updateRide(7, RideStatus.CANCELED)
        // The next drive poll finds no active drive and asks for this one: its ride was cancelled, and the screen says so.
        assertTrue(host.runUntil {
            // Main-looper time is moved on in 500 ms steps inside the wait, so the poll's delays
            // can pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            inRide.isFinishing
        })
        // host.played checks that the cancel sound resource was played.
        assertTrue(host.runUntil { host.played(R.raw.drive_cancelled_female) })
        val launcher = shadowOf(inRide).nextStartedActivity
        // After a cancel, the in-ride screen goes back to RootActivity rather than to rating.
        assertEquals(RootActivity::class.java.name, launcher.component!!.className)
        host.activity = Robolectric.buildActivity(RootActivity::class.java, launcher).setup()

        propose(8)
        assertEquals(DriverStatus.Online.InProposal, status())
    }

    /** Whether the service is running (between start and stop). */
    private fun MicroService.started() =
        MicroService::class.java.getDeclaredField("isStarted").also { it.isAccessible = true }.getBoolean(this)

    private companion object {
        /** The ongoing ride notification's id. */
        const val ONGOING = 1240129091
    }
}
