/*
 * Checks where the splash leads from the launch: login, home, the in-ride screen, drive rating,
 * the update prompts, terms, banned apps, missing play services and a failed load. Each test sets
 * the backend state or the Robolectric shadows, launches, and then waits on a shown text or on the
 * activity finishing before it reads the intent that was started. setUp starts the host only after
 * it has reset the play services result.
 */
package taxi.tap30.driver

import android.content.Intent
import android.content.pm.PackageInfo
import com.google.android.gms.common.ConnectionResult
import host.AppHost
import host.ShadowGifInfoHandle
import host.ShadowGifLibraryLoader
import host.ShadowGoogleApiAvailability
import navigation.InRideNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import backend.DriveRecord
import dto.DriveDto
import dto.RideDto
import taxi.tap30.driver.core.entity.AppVersionInfo
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.PaymentMethod
import taxi.tap30.driver.core.entity.Place
import taxi.tap30.driver.core.entity.RideStatus
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.core.entity.BlockedApps
import taxi.tap30.driver.core.entity.Tac
import taxi.tap30.driver.core.entity.User
import taxi.tap30.driver.feature.drive.rating.RateDriveActivity

/**
 * The splash jobs, each from RootActivity's start with the backend stand-in answering.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["pl.droidsonroids.gif", "com.google.android.gms.common"],
    shadows = [ShadowGifLibraryLoader::class, ShadowGifInfoHandle::class, ShadowGoogleApiAvailability::class])
class SplashJobsTest {

    /**
     * Not started here, unlike in the other tests, so setUp can reset the play services result
     * first.
     */
    private val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun string(id: Int) = app.getString(id)

    @Before
    fun setUp() {
        // The shadow's result is static and outlives a test, so each test resets it to success,
        // and only the missing-services test changes it.
        ShadowGoogleApiAvailability.result = ConnectionResult.SUCCESS
        host.start()
    }

    @After
    fun tearDown() = host.stop()

    private fun signIn() {
        // blockingAwait makes sure the user is saved before the launch reads the session.
        host.component.userSessionRepository().saveUser(User(1, "09120000000", null)).blockingAwait()
    }

    /**
     * Update info for this app's own package; the tests vary only the minimum, where 102014005
     * forces the update and 102014000 leaves it optional.
     */
    private fun version(latest: Int, minimum: Int) =
        AppVersionInfo(app.packageName, latest, minimum, "Version 3 is out", null, null)

    /**
     * One drive with the single ride 70, whose status decides where the splash goes; no rating is
     * stored for it.
     */
    private fun addDrive(status: RideStatus) {
        val place = Place(Location(35.7, 51.4), "Azadi Sq.")
        val ride = RideDto(70, status, place, listOf(place), null, PaymentMethod.CASH, 1000L)
        host.backend.state.drives += DriveRecord(DriveDto("7", ServiceCategoryType.NORMAL, listOf(ride), 70, null),
            System.currentTimeMillis(), mapOf(70 to 1000L))
    }

    private fun nextStarted(): Intent? = shadowOf(host.activity.get()).nextStartedActivity

    @Test
    fun signedOutDriverGoesToLogin() {
        host.launch()
        assertTrue(host.runUntilShown(string(R.string.login_title)))
    }

    @Test
    fun signedInDriverGoesToHome() {
        signIn()
        host.launch()
        assertTrue(host.runUntilShown(string(R.string.authorization_go_online)))
    }

    @Test
    fun driveInProgressOpensInRide() {
        signIn()
        addDrive(RideStatus.ON_BOARD)
        val activity = host.launch()
        // The splash activity finishes when it opens another screen, so once it is finishing the
        // intent has been started.
        assertTrue(host.runUntil { activity.isFinishing })
        val intent = nextStarted()!!
        assertEquals(InRideNavigator.ACTION_IN_RIDE, intent.action)
        // The drive is passed as a serializable extra.
        assertEquals("7", (intent.getSerializableExtra("drive") as Drive).id)
    }

    @Test
    fun finishedDriveNotYetRatedOpensItsRating() {
        signIn()
        addDrive(RideStatus.FINISHED)
        val activity = host.launch()
        assertTrue(host.runUntil { activity.isFinishing })
        val intent = nextStarted()!!
        assertEquals(RateDriveActivity::class.java.name, intent.component!!.className)
        assertEquals("7", (intent.getSerializableExtra("EndOfTripData") as Drive).id)
    }

    @Test
    fun failedLoadShowsErrorAndRetryLoadsAgain() {
        // With the backend down, the first load fails.
        host.backend.stop()
        host.launch()
        assertTrue(host.runUntilShown(string(R.string.retry)))
        assertTrue(string(R.string.default_connection_error) in host.texts())
        host.restartBackend()
        host.click(string(R.string.retry))
        assertTrue(host.runUntilShown(string(R.string.login_title)))
    }

    @Test
    fun forcedUpdateStaysAndOpensTheStore() {
        host.backend.state.appVersions += version(102014010, 102014005)
        host.launch()
        assertTrue(host.runUntilShown(string(R.string.introduce_update_dialog_title)))
        host.click(string(R.string.update))
        // The store intent's data ends with this package's id, and the forced update keeps its
        // dialog up.
        assertTrue(nextStarted()!!.dataString!!.endsWith("id=" + app.packageName))
        assertTrue(string(R.string.introduce_update_dialog_title) in host.texts())
    }

    @Test
    fun optionalUpdateCanBeSkipped() {
        host.backend.state.appVersions += version(102014010, 102014000)
        host.launch()
        assertTrue(host.runUntilShown(string(R.string.update_available)))
        host.click(string(R.string.no_thanks))
        assertTrue(host.runUntilShown(string(R.string.login_title)))
        // Skipping is remembered for the package.
        assertTrue(host.component.appUpdateRepository().isOptionalUpdateSkipped(app.packageName))
    }

    @Test
    fun termsAreApprovedBeforeGoingOn() {
        host.backend.state.tac = Tac(2, "Terms v2", "Drive safely.", null)
        host.launch()
        assertTrue(host.runUntilShown("Terms v2"))
        host.click(string(R.string.tac_approve))
        assertTrue(host.runUntilShown(string(R.string.login_title)))
        // Approving the terms clears them from the backend state.
        assertNull(host.backend.state.tac)
    }

    @Test
    fun bannedAppIsReportedUntilRemoved() {
        host.backend.state.blockedApps = BlockedApps(listOf("com.fake.gps"), "Remove the fake GPS app")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.fake.gps" })
        host.launch()
        assertTrue(host.runUntilShown("Remove the fake GPS app"))
        // The app is removed before the got-it tap, so the check passes on the next try and the
        // splash goes on.
        shadowOf(app.packageManager).deletePackage("com.fake.gps")
        host.click(string(R.string.got_it))
        assertTrue(host.runUntilShown(string(R.string.login_title)))
    }

    @Test
    fun missingPlayServicesAsksToInstallThem() {
        ShadowGoogleApiAvailability.result = ConnectionResult.SERVICE_MISSING
        host.launch()
        assertTrue(host.runUntilShown(string(R.string.noGmsError)))
        host.click(string(R.string.install))
        // The install action opens the store page for play services.
        assertEquals("https://play.google.com/store/apps/details?id=com.google.android.gms", nextStarted()!!.dataString)
    }
}
