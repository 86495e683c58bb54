package proposal

import android.Manifest
import backend.ProposalRecord
import host.AppHost
import host.ShadowGifInfoHandle
import host.ShadowGifLibraryLoader
import host.ShadowGoogleApiAvailability
import navigation.InRideNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import revenue.top
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.Place
import taxi.tap30.driver.core.entity.RideProposal
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.ui.controller.PreRideController
import taxi.tap30.driver.ui.controller.RideAcceptanceFailureController

/** A proposal polled for a driver who went online from home, as the driver answers it or not. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["pl.droidsonroids.gif", "com.google.android.gms.common"],
    shadows = [ShadowGifLibraryLoader::class, ShadowGifInfoHandle::class, ShadowGoogleApiAvailability::class])
class RideProposalTest {

    private val host = AppHost().start()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The accept button's label, used both to find the proposal on screen and to click it.
     */
    private val accept = app.getString(R.string.ride_proposal_accept)

    /**
     * Read anew on each call, so it reflects the status at the moment of the assertion.
     */
    private fun status() = host.component.appDependencies().driverStatusStore.onlineStatus

    @After
    fun stop() = host.stop()

    /**
     * Goes online and waits, moving the main looper's clock (the poll's timer) and handing the
     * activities the app starts to RootActivity as Android would, until the proposal shows.
     */
    @Before
    fun proposalShown() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        host.launchSignedIn()
        host.click(app.getString(R.string.authorization_go_online))
        // Queued only after the go-online click.
        host.backend.state.queuedProposals += ProposalRecord(RideProposal(7, ServiceCategoryType.NORMAL,
            Place(Location(35.7, 51.4), "Azadi"), listOf(Place(Location(35.8, 51.4), "Tajrish")), 50_000, 2_000))
        // Each pass advances the main looper's clock by 500 ms; false after the default 10 s
        // timeout.
        assertTrue(host.runWithClockUntil { accept in host.texts() })
        // Index 1 is the second visible text, top to bottom, formatted from the proposal's origin,
        // destination and 50_000.
        assertEquals(app.getString(R.string.ride_proposal_text, "Azadi", "Tajrish", 50_000L), host.texts()[1])
        assertEquals(DriverStatus.Online.InProposal, status())
    }

    @Test
    fun acceptedProposalOpensItsDriveInRide() {
        host.click(accept)
        lateinit var drive: Drive
        assertTrue(host.runUntil {
            // Each call takes the next started activity off the queue, so intents with other
            // actions are dropped and never seen again.
            shadowOf(host.activity.get()).nextStartedActivity?.takeIf { it.action == InRideNavigator.ACTION_IN_RIDE }
                ?.also { drive = it.getSerializableExtra("drive") as Drive } != null
        })
        assertEquals(7, drive.rides.single().id.id)
        // The status holds the same drive the in-ride intent carried.
        assertEquals(DriverStatus.Online.Driving(drive), status())
        assertTrue(host.activity.get().isFinishing)
    }

    @Test
    fun refusedAcceptanceShowsFailureAndOkReturnsToWaiting() {
        // Another driver took it meanwhile: the server no longer offers it.
        host.backend.state.offeredProposals.clear()
        // The click must come after the clear, so the server refuses the acceptance.
        host.click(accept)
        assertTrue(host.runUntil { host.router.top is RideAcceptanceFailureController })
        host.click(app.getString(R.string.ride_acceptance_failure_screen_ok))
        assertTrue(host.runUntil { host.router.top is PreRideController })
        assertEquals(DriverStatus.Online.WaitingForProposal, status())
    }

    @Test
    fun unansweredProposalReturnsToWaitingAfterItsReviewTime() {
        // With no click, only the clock moves; the proposal's review time has to pass before home
        // shows again.
        assertTrue(host.runWithClockUntil { host.router.top is PreRideController })
        assertEquals(DriverStatus.Online.WaitingForProposal, status())
    }
}
