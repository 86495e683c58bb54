/*
 * Robolectric tests of the in-ride screen against the backend held by AppHost. openDrive seeds one
 * drive of the given rides, saves a signed-in user, launches the app and builds InRideActivity
 * from the intent the launched activity starts. Tests then tap views, wait with host.runUntil,
 * advance the main looper for timers and polls, and check on-screen texts, visibility, map markers
 * and the backend's ride statuses.
 */
package app.drive.inride

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.core.DaggerApplicationComponent
import app.map.MapController
import backend.DriveRecord
import backend.updateRide
import com.google.android.gms.maps.model.LatLng
import dto.DriveDto
import dto.RideDto
import feedback.FaqActivity
import host.AppHost
import host.ShadowGifInfoHandle
import host.ShadowGifLibraryLoader
import host.ShadowGoogleApiAvailability
import java.time.Duration
import javax.inject.Provider
import okhttp3.OkHttpClient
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
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.PaymentMethod
import taxi.tap30.driver.core.entity.Place
import taxi.tap30.driver.core.entity.RideStatus
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.core.entity.User
import taxi.tap30.driver.drive.features.inride.DriveFragment
import taxi.tap30.driver.drive.features.inride.InRideActivity

/** The in-ride screen as the splash opens it for the drive the server has in progress. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["pl.droidsonroids.gif", "com.google.android.gms.common"],
    shadows = [ShadowGifLibraryLoader::class, ShadowGifInfoHandle::class, ShadowGoogleApiAvailability::class])
class DriveJobsTest {

    /**
     * JUnit builds a new test instance per method, so each test starts its own host, and stop ends
     * it.
     */
    private val host = AppHost().start()

    @After
    fun stop() = host.stop()

    /**
     * Every ride shares the origin Azadi, the single destination Tajrish, the phone number and the
     * 25000 fare.
     */
    private fun ride(id: Int, status: RideStatus, payment: PaymentMethod) = RideDto(id, status, Place(Location(35.70, 51.40), "Azadi"),
        listOf(Place(Location(35.75, 51.41), "Tajrish")), "09120000000", payment, 25000)

    /** The signed-in driver's start with [rides] as the server's drive: the splash opens it in-ride. */
    private fun openDrive(type: ServiceCategoryType, vararg rides: RideDto): InRideActivity {
        // Besides its rides the drive carries the first ride's id and the note the screen later
        // shows; each ride id is mapped to 25000.
        host.backend.state.drives += DriveRecord(DriveDto("1", type, rides.toList(), rides.first().id, "Passenger waits at the gate"),
            0, rides.associate { it.id to 25000L })
        // blockingAwait makes the user stored before launch, so the splash finds a signed-in
        // driver.
        host.component.userSessionRepository().saveUser(User(1, "09120000000", null)).blockingAwait()
        val root = host.launch()
        // The launched activity finishes once it has started the in-ride screen; that started
        // intent then builds the activity under test.
        assertTrue(host.runUntil { root.isFinishing })
        return Robolectric.buildActivity(InRideActivity::class.java, shadowOf(root).nextStartedActivity).setup().get()
    }

    /**
     * single fails the test unless the backend holds exactly one drive with one ride of that id.
     */
    private fun serverStatus(id: Int) = host.backend.state.drives.single().drive.rides.single { it.id == id }.status

    private fun InRideActivity.click(id: Int) = findViewById<View>(id)!!.performClick()

    /** The map stand-in of the in-ride screen. */
    private fun InRideActivity.map() = (supportFragmentManager.findFragmentByTag(InRideActivity.FRAGMENT_TAG) as DriveFragment)
        .childFragmentManager.findFragmentByTag("DriveMapFragment")!!.view as MapController

    /** How many markers stand at [at]. */
    private fun InRideActivity.marked(at: LatLng) = map().markers.count { at in it.positions }

    private fun InRideActivity.shown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    @Test
    fun arrivalShowsDestinationsAndCountsDownBeforeThePassengerMayBeReportedAbsent() {
        val inRide = openDrive(ServiceCategoryType.NORMAL, ride(7, RideStatus.DRIVER_ASSIGNED, PaymentMethod.CASH))
        // A ride just assigned shows the drive's note, the origin name and the status button's
        // label.
        assertTrue(host.texts(inRide).containsAll(listOf("Passenger waits at the gate", "Azadi", "به مبدا رسیدم")))
        // Before any fix the driver stands at the origin, beside its marker.
        assertEquals(listOf(2, 0), listOf(inRide.marked(LatLng(35.70, 51.40)), inRide.marked(LatLng(35.75, 51.41))))

        // Tapping the status button reports arrival: the server ride moves to DRIVER_ARRIVED and
        // the destination name appears.
        inRide.click(R.id.driveStatusButton)
        assertTrue(host.runUntil { "Tajrish" in host.texts(inRide) })
        assertEquals(RideStatus.DRIVER_ARRIVED, serverStatus(7))
        assertTrue("مسافر سوار شد" in host.texts(inRide))
        // After arrival one marker each stands at the origin and the destination.
        assertEquals(listOf(1, 1), listOf(inRide.marked(LatLng(35.70, 51.40)), inRide.marked(LatLng(35.75, 51.41))))
        assertEquals("۱۲۰", inRide.findViewById<TextView>(R.id.driveTimerTextView)!!.text.toString())
        // While the countdown runs the timer is shown in place of the routing layout.
        assertTrue(inRide.shown(R.id.driveTimerLayout) && !inRide.shown(R.id.driveRoutingLayout))

        // Idling one second short of PASSENGER_WAITING_SECONDS must not reveal the
        // absent-passenger button; the next second does, and the routing layout replaces the
        // timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(DriveViewModel.PASSENGER_WAITING_SECONDS - 1L))
        assertTrue(!inRide.shown(R.id.drivePassengerDidNotShowUpButton))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(inRide.shown(R.id.drivePassengerDidNotShowUpButton) && inRide.shown(R.id.driveRoutingLayout))
        assertTrue(!inRide.shown(R.id.driveTimerLayout))

        // Reporting the passenger absent cancels the ride on the server and closes the screen.
        inRide.click(R.id.drivePassengerDidNotShowUpButton)
        assertTrue(host.runUntil { serverStatus(7) == RideStatus.CANCELED && inRide.isFinishing })
    }

    @Test
    fun aPendingHintIsShownAsATooltipFromTheGuideAndReportedViewed() {
        // Leaves at most the call hint pending on the backend.
        host.backend.state.pendingTutorialHints.retainAll(setOf("call"))
        val inRide = openDrive(ServiceCategoryType.NORMAL, ride(7, RideStatus.DRIVER_ASSIGNED, PaymentMethod.CASH))
        // The first in-ride screen ever opens on the routing hint; the server's hint waits for the guide.
        val hint = { id: Int -> inRide.getString(id) in host.texts(inRide) }
        // The routing hint comes first; the guide tap then shows the pending call hint, and the
        // backend's pending set empties once it is reported viewed.
        assertTrue(host.runUntil { hint(R.string.drive_hint_routing) })
        inRide.click(R.id.driveGuideLayout)
        assertTrue(host.runUntil { hint(R.string.drive_hint_call) && host.backend.state.pendingTutorialHints.isEmpty() })
    }

    @Test
    fun theArrivalHintFollowsTheRideOnceTheDriverArrives() {
        host.backend.state.pendingTutorialHints.retainAll(setOf("routing", "driver_arrived"))
        val inRide = openDrive(ServiceCategoryType.NORMAL, ride(7, RideStatus.DRIVER_ASSIGNED, PaymentMethod.CASH))
        val hint = { id: Int -> inRide.getString(id) in host.texts(inRide) }
        assertTrue(host.runUntil { hint(R.string.drive_hint_routing) })
        inRide.click(R.id.driveStatusButton)
        // Once the status button reports arrival, the arrival hint follows.
        assertTrue(host.runUntil { hint(R.string.drive_hint_driverarrived) })
    }

    @Test
    fun sharedRideNamesEachPassengerByOrdinalAndNoticesHowTheyPay() {
        // A LINE drive with two riders on board: the first pays by credit, the second in cash.
        val inRide = openDrive(ServiceCategoryType.LINE, ride(7, RideStatus.ON_BOARD, PaymentMethod.CREDIT),
            ride(8, RideStatus.ON_BOARD, PaymentMethod.CASH))
        assertTrue("پایان سفر مسافر اول" in host.texts(inRide))

        // Each tap finishes the current ride on the server and moves the label on to the next
        // passenger, with a notice of how the finished ride was paid.
        inRide.click(R.id.driveStatusButton)
        assertTrue(host.runUntil { "پایان سفر مسافر دوم" in host.texts(inRide) })
        assertEquals(RideStatus.FINISHED, serverStatus(7))
        assertTrue("کرایه به صورت آنلاین پرداخت شده است" in host.texts(inRide))

        inRide.click(R.id.driveStatusButton)
        assertTrue(host.runUntil { "۲۵۰۰۰ تومان نقد از مسافر بگیرید" in host.texts(inRide) })
        assertEquals(RideStatus.FINISHED, serverStatus(8))
    }

    @Test
    fun aPassengerAddedOrARideCancelledOnTheServerIsNoticedAtTheNextPoll() {
        val inRide = openDrive(ServiceCategoryType.LINE, ride(7, RideStatus.ON_BOARD, PaymentMethod.CASH))
        // The first poll, sent as the splash opened the drive, is answered first: the next one is a poll interval after it.
        val calls = (DaggerApplicationComponent::class.java.getDeclaredField("retrofitProvider").apply { isAccessible = true }
            .get(host.component) as Provider<*>).get().let { (it as Retrofit).callFactory() as OkHttpClient }.dispatcher()
        assertTrue(host.runUntil { calls.runningCallsCount() == 0 })
        val record = host.backend.state.drives.single()
        // The server's drive gains a second ride, which only the next poll can reveal.
        record.drive = record.drive.copy(rides = record.drive.rides + ride(8, RideStatus.DRIVER_ASSIGNED, PaymentMethod.CASH))
        // Advancing the main looper by one poll interval lets that poll run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(host.backend.state.drivePollingFrequencyMillis))
        assertTrue(host.runUntil { "مسافر دوم اضافه شد." in host.texts(inRide) })
        assertTrue(host.runUntil { host.played(R.raw.passenger_added_female) })

        // Cancelling the new ride on the server is noticed one interval later, with its own text
        // and sound.
        record.updateRide(8, RideStatus.CANCELED)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(host.backend.state.drivePollingFrequencyMillis))
        assertTrue(host.runUntil { "سفر مسافر دوم لغو شد." in host.texts(inRide) && host.played(R.raw.second_ride_cancelled_female) })
    }

    @Test
    fun driverCallsSeesSupportIsFollowedOnTheMapIsToldOfRefusalsAndCancelsWithAReason() {
        val inRide = openDrive(ServiceCategoryType.NORMAL, ride(7, RideStatus.DRIVER_ASSIGNED, PaymentMethod.CASH))

        inRide.click(R.id.driveCallLayout)
        // The call tap opens the dialler on the ride's phone number, not a direct call.
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:09120000000", dial.dataString)

        inRide.click(R.id.driveSupportLayout)
        assertEquals(FaqActivity::class.java.name, shadowOf(inRide).nextStartedActivity.component!!.className)

        val fragment = inRide.supportFragmentManager.findFragmentByTag(InRideActivity.FRAGMENT_TAG) as DriveFragment
        // A fix fed straight into the view model's location repository puts one marker at it.
        fragment.driveViewModel.locationRepository.submitLocation(android.location.Location("gps").apply {
            latitude = 35.71
            longitude = 51.42
        })
        assertTrue(host.runUntil { inRide.marked(LatLng(35.71, 51.42)) == 1 })
        inRide.click(R.id.driveMyLocationButton)
        // My-location moves the camera onto that fix at zoom 16.
        assertTrue(host.runUntil { inRide.map().camera.target == LatLng(35.71, 51.42) && inRide.map().camera.zoom == 16f })

        // The server no longer knows the ride: the refusal is shown until the driver closes it.
        val record = host.backend.state.drives.removeAt(0)
        // With the drive taken off the backend the status tap is refused, and the error shows
        // until its close icon is tapped; the record is then put back.
        inRide.click(R.id.driveStatusButton)
        assertTrue(host.runUntil { inRide.shown(R.id.driveErrorLayout) })
        assertTrue(inRide.findViewById<TextView>(R.id.driveErrorTextView)!!.text.isNotEmpty())
        inRide.click(R.id.driveErrorImageView)
        assertTrue(!inRide.shown(R.id.driveErrorLayout))
        host.backend.state.drives += record

        inRide.click(R.id.driveCancelTextView)
        assertTrue(host.runUntil { ShadowDialog.getLatestDialog() is AlertDialog })
        val reasons = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Choosing the third reason cancels the ride on the server and closes the screen.
        reasons.performItemClick(reasons.getChildAt(2), 2, 2)
        assertTrue(host.runUntil { serverStatus(7) == RideStatus.CANCELED && inRide.isFinishing })
    }
}
