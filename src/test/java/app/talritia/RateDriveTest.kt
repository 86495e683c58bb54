/*
 * Runs a whole drive through the app under Robolectric, with the drive seeded in the backend state
 * before the app starts. Robolectric records each intent an activity starts but does not create
 * that activity. So each screen is built by hand from the intent the previous one started, in a
 * fixed order: root, then in-ride, then rating, then root again. Every wait goes through
 * host.runUntil, whose Boolean result is asserted. The checks look at both the views and what the
 * backend recorded. stop() ends the host after each test.
 */
package app.talritia

import android.view.View
import android.view.ViewGroup
import backend.DriveRecord
import dto.DriveDto
import dto.RideDto
import host.AppHost
import host.ShadowGifInfoHandle
import host.ShadowGifLibraryLoader
import host.ShadowGoogleApiAvailability
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.driver.R
import taxi.tap30.driver.RootActivity
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.PaymentMethod
import taxi.tap30.driver.core.entity.Place
import taxi.tap30.driver.core.entity.RideStatus
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.core.entity.User
import taxi.tap30.driver.drive.features.inride.DriveFragment
import taxi.tap30.driver.drive.features.inride.InRideActivity
import taxi.tap30.driver.feature.drive.rating.RateDriveActivity
import taxi.tap30.driver.ui.controller.PreRideController

/**
 * A drive from the app's start to its end: the splash opens it in-ride, the status button takes the
 * ride to its finish, the rating goes to the server and the app is back before the next ride.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["pl.droidsonroids.gif", "com.google.android.gms.common"],
    shadows = [ShadowGifLibraryLoader::class, ShadowGifInfoHandle::class, ShadowGoogleApiAvailability::class])
class RateDriveTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own started AppHost
     * with empty backend state.
     */
    private val host = AppHost().start()

    @After
    fun stop() = host.stop()

    @Test
    fun driveAtStartIsFinishedRatedAndPreRideFollows() {
        // An accepted proposal: the server has the drive when the app starts.
        val ride = RideDto(7, RideStatus.DRIVER_ASSIGNED, Place(Location(35.70, 51.40), "Azadi"),
            listOf(Place(Location(35.75, 51.41), "Tajrish")), "09120000000", PaymentMethod.CASH, 25000)
        // The drive is seeded before launch so the app finds it at start-up. Ride 7 is both the
        // drive's active ride and the key of the last map. The later rides.single() calls depend
        // on this drive holding exactly this one ride.
        host.backend.state.drives += DriveRecord(DriveDto("1", ServiceCategoryType.NORMAL, listOf(ride), 7, null), 0, mapOf(7 to 25000L))
        // A saved user sends the launch down the signed-in path. blockingAwait makes sure the save
        // has finished before launch() reads it.
        host.component.userSessionRepository().saveUser(User(1, "09120000000", null)).blockingAwait()
        val root = host.launch()
        // The root activity finishing is the sign that it has started the in-ride screen, whose
        // intent is read next.
        assertTrue(host.runUntil { root.isFinishing })

        // The in-ride activity is built and set up from the recorded intent. Its drive fragment's
        // view model is then reached by the fragment tag.
        val inRide = Robolectric.buildActivity(InRideActivity::class.java, shadowOf(root).nextStartedActivity).setup().get()
        val drive = (inRide.supportFragmentManager.findFragmentByTag(InRideActivity.FRAGMENT_TAG) as DriveFragment).driveViewModel
        // Each click should move the ride one status on: DRIVER_ASSIGNED, then DRIVER_ARRIVED,
        // then ON_BOARD, then FINISHED. After each click the loop checks both the view model and
        // the backend's copy, so the next click is only made once the previous step has landed.
        for (next in listOf(RideStatus.DRIVER_ARRIVED, RideStatus.ON_BOARD, RideStatus.FINISHED)) {
            inRide.findViewById<View>(R.id.driveStatusButton)!!.performClick()
            assertTrue(host.runUntil { drive.drive.rides.single().status == next })
            assertEquals(next, host.backend.state.drives.single().drive.rides.single().status)
        }
        // With its only ride FINISHED, the in-ride activity closes and starts the rating screen.
        assertTrue(host.runUntil { inRide.isFinishing })

        val rating = Robolectric.buildActivity(RateDriveActivity::class.java, shadowOf(inRide).nextStartedActivity).setup().get()
        rating.findViewById<View>(R.id.radioButton_rating_good)!!.performClick()
        rating.findViewById<View>(R.id.button_rating_send)!!.performClick()
        assertTrue(host.runUntil { rating.isFinishing })
        // The good choice reaches the server as rating 1, keyed by ride id 7.
        assertEquals(mapOf(7 to 1), host.backend.state.rideRatings)

        // After sending, the rating screen starts the root activity. It is built and set as
        // host.activity before the backstack is searched for PreRideController.
        val launcher = shadowOf(rating).nextStartedActivity
        assertEquals(RootActivity::class.java.name, launcher.component!!.className)
        host.activity = Robolectric.buildActivity(RootActivity::class.java, launcher).setup()
        assertTrue(host.runUntil { host.router.backstack.any { it.controller is PreRideController } })
    }

    @Test
    fun lineDriveWithACancelledRideClosesOnceItsFinishedRideIsRated() {
        // Local helper for rides that differ only in id and status. Both use the same pickup,
        // destination, payment and amount.
        fun ride(id: Int, status: RideStatus) = RideDto(id, status, Place(Location(35.70, 51.40), "Azadi"),
            listOf(Place(Location(35.75, 51.41), "Tajrish")), "09120000000", PaymentMethod.CASH, 25000)
        // A LINE drive where ride 7 is already CANCELED and ride 8 is ON_BOARD and active. One
        // status click is therefore enough to finish the only ride still in progress.
        host.backend.state.drives += DriveRecord(DriveDto("1", ServiceCategoryType.LINE,
            listOf(ride(7, RideStatus.CANCELED), ride(8, RideStatus.ON_BOARD)), 8, null), 0, mapOf(7 to 25000L, 8 to 25000L))
        host.component.userSessionRepository().saveUser(User(1, "09120000000", null)).blockingAwait()
        val root = host.launch()
        assertTrue(host.runUntil { root.isFinishing })
        val inRide = Robolectric.buildActivity(InRideActivity::class.java, shadowOf(root).nextStartedActivity).setup().get()
        // From ON_BOARD a single click finishes ride 8. With ride 7 cancelled no ride is left, so
        // the in-ride activity finishes.
        inRide.findViewById<View>(R.id.driveStatusButton)!!.performClick()
        assertTrue(host.runUntil { inRide.isFinishing })

        val rating = Robolectric.buildActivity(RateDriveActivity::class.java, shadowOf(inRide).nextStartedActivity).setup().get()
        // The rating screen lists only one row, so the cancelled ride 7 is not offered for rating.
        assertEquals(1, rating.findViewById<ViewGroup>(R.id.linearLayout_rating_rides)!!.childCount)
        rating.findViewById<View>(R.id.radioButton_rating_good)!!.performClick()
        rating.findViewById<View>(R.id.button_rating_send)!!.performClick()
        assertTrue(host.runUntil { rating.isFinishing })
        // Only ride 8 is rated, with 1 for the good choice.
        assertEquals(mapOf(8 to 1), host.backend.state.rideRatings)
    }
}
