/*
 * Feeds simulated GPS locations through Robolectric's location manager and moves the main looper's
 * clock by hand, so the app's send timers fire only when the test moves time. The backend's send
 * intervals are set before launch. The test then checks offline sending, batched online sending,
 * and, after a proposal is accepted, the in-ride map marker and continued online sending. Because
 * every location carries the same longitude, the recorded lists are compared by latitude in order.
 */
package app.tracking.location

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import app.map.MapController
import backend.ProposalRecord
import com.google.android.gms.maps.model.LatLng
import host.AppHost
import host.ShadowGifInfoHandle
import host.ShadowGifLibraryLoader
import host.ShadowGoogleApiAvailability
import java.time.Duration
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
import taxi.tap30.driver.core.entity.DriverLocation
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.Place
import taxi.tap30.driver.core.entity.RideProposal
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.drive.features.inride.DriveFragment
import taxi.tap30.driver.drive.features.inride.InRideActivity

/** The device's GPS fixes from the app's start: sent in batches offline and online, followed on the in-ride map. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["pl.droidsonroids.gif", "com.google.android.gms.common"],
    shadows = [ShadowGifLibraryLoader::class, ShadowGifInfoHandle::class, ShadowGoogleApiAvailability::class])
class LocationTrackingTest {

    private val host = AppHost().start()

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = host.stop()

    /**
     * Each location is stamped with the current wall-clock and elapsed-realtime times, so it reads
     * as a fresh reading. Only the latitude varies from call to call.
     */
    private fun fix(latitude: Double) = shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
        android.location.Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            longitude = 51.42
            accuracy = 5f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })

    /** Moves the main looper's clock (the app's send timers) on. */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Turns recorded locations into latitudes so lists can be compared in order. For example,
     * [35.71, 35.72] means two sends in that order.
     */
    private fun List<DriverLocation>.latitudes() = map { it.tap30Location.latitude }

    @Test
    fun fixesGoOutInBatchesAtTheStartUpIntervalsAndMoveTheDriverMarkerInRide() {
        val state = host.backend.state
        // The intervals are set before launchSignedIn so the app reads them at start-up: 2 s
        // online, 6 s offline.
        state.locationSendFrequencyMillis = 2_000
        state.offlineLocationSendFrequencyMillis = 6_000
        // Location and phone-state permissions are granted before launch, so tracking can start
        // with the app.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        host.launchSignedIn()

        // Offline: the fix waits for the offline interval (a step of the online one at the most).
        fix(35.70)
        // At 3 s nothing has gone out yet. The runUntil loop then moves 1 s per try until the
        // offline list holds exactly 35.70.
        idle(3_000)
        assertTrue(state.offlineDriverLocations.isEmpty())
        assertTrue(host.runUntil { idle(1_000); state.offlineDriverLocations.latitudes() == listOf(35.70) })

        host.click(app.getString(R.string.authorization_go_online))
        assertTrue(host.runUntil { host.component.appDependencies().driverStatusStore.onlineStatus is DriverStatus.Online })
        // Two locations 1 s apart. Halfway into the 2 s online interval nothing has been sent. One
        // more second later, both are expected together as one batch, in order.
        fix(35.71)
        idle(1_000)
        fix(35.72)
        assertTrue(state.driverLocations.isEmpty())
        idle(1_000)
        assertTrue(host.runUntil { state.driverLocations.latitudes() == listOf(35.71, 35.72) })
        // Online sends land in a separate list; the offline list still holds only the location
        // from before going online.
        assertEquals(listOf(35.70), state.offlineDriverLocations.latitudes())

        // A proposal accepted opens the ride; the finished root screen (and home's map) goes as Android ends it.
        state.queuedProposals += ProposalRecord(RideProposal(7, ServiceCategoryType.NORMAL, Place(Location(35.7, 51.4), "Azadi"),
            listOf(Place(Location(35.8, 51.4), "Tajrish")), 50_000, 2_000))
        val accept = app.getString(R.string.ride_proposal_accept)
        assertTrue(host.runUntil {
            idle(500)
            shadowOf(app).nextStartedActivity?.let { host.activity.newIntent(it) }
            accept in host.texts()
        })
        host.click(accept)
        // Only the started intent with the in-ride action is kept; other started intents are
        // skipped.
        lateinit var ride: Intent
        assertTrue(host.runUntil { shadowOf(host.activity.get()).nextStartedActivity?.takeIf { it.action == InRideNavigator.ACTION_IN_RIDE }?.also { ride = it } != null })
        host.activity.pause().stop().destroy()
        val inRide = Robolectric.buildActivity(InRideActivity::class.java, ride).setup().get()
        // The map is the view of the drive fragment's child fragment tagged DriveMapFragment. It
        // is cast to MapController so its markers can be read.
        val map = (inRide.supportFragmentManager.findFragmentByTag(InRideActivity.FRAGMENT_TAG) as DriveFragment)
            .childFragmentManager.findFragmentByTag("DriveMapFragment")!!.view as MapController
        idle(1_000)
        fix(35.73)
        // The new location at 35.73, 51.42 must appear among a marker's positions on the in-ride
        // map.
        assertTrue(host.runUntil { map.markers.any { LatLng(35.73, 51.42) in it.positions } })
        // Another 2 s, one online interval, must send 35.73 after the two earlier locations. This
        // shows sending carries on after the switch to the in-ride screen.
        idle(2_000)
        assertTrue(host.runUntil { state.driverLocations.latitudes() == listOf(35.71, 35.72, 35.73) })
    }
}
