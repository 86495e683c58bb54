/*
 * Five polled drives go through DrivePollServiceImpl with the steps BasicDriveStep then
 * AlertDriveStep, and every repository and the sound player is a recording proxy. All proxies
 * write into one shared list, so the single assertion checks which calls happen and their order
 * across sound player and repositories together. The expected list voices each change before
 * storing the drive, and an unchanged repeat gives no call at all.
 */
package polling

import app.data.repository.AppUpdateRepository
import app.data.repository.DriveRepository
import app.data.repository.DriverRepository
import app.data.repository.DriverStatusStore
import app.data.repository.RideRepository
import app.data.repository.RideSoundPlayer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.PaymentMethod
import taxi.tap30.driver.core.entity.Place
import taxi.tap30.driver.core.entity.Ride
import taxi.tap30.driver.core.entity.RideId
import taxi.tap30.driver.core.entity.RideStatus
import taxi.tap30.driver.core.entity.ServiceCategoryType
import steps.AlertDriveStep
import steps.BasicDriveStep
import java.lang.reflect.Proxy

/** Polled drives through the app's steps: each change is voiced, then stored. */
@RunWith(RobolectricTestRunner::class)
class DrivePollServiceTest {

    /**
     * Shared by every recorder, so calls to different interfaces stay in one sequence in the order
     * they happened.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    /**
     * A JDK dynamic proxy implementing only [type]: each call logs its method name and arguments,
     * with a no-argument call logged as an empty list.
     */
    private fun <T> recorder(type: Class<T>): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            calls += method.name to args.orEmpty().toList()
            // Every recorded call answers null, whatever the method's return type.
            null
        })

    /**
     * Only the id and status vary between rides; the place is the same for all, so drives differ
     * only in which rides they hold and their statuses.
     */
    private fun ride(id: Int, status: RideStatus = RideStatus.ON_BOARD) =
        Ride(RideId(id), status, Place(Location(35.7, 51.4), "a"), listOf(), null, PaymentMethod.CASH, null)

    /**
     * Every drive has the id "d1" and the same category, so successive polls look like one drive
     * changing.
     */
    private fun drive(vararg rides: Ride) = Drive("d1", ServiceCategoryType.LINE, rides.toList(), null, null)

    @Test
    fun changedDrivesAreVoicedAndStored() {
        val app = RuntimeEnvironment.getApplication()
        // The steps in the order AppModule.provideSteps builds them.
        val steps = arrayListOf(BasicDriveStep(), AlertDriveStep(recorder(RideSoundPlayer::class.java)))
        val service = DrivePollServiceImpl(app, steps, recorder(DriveRepository::class.java),
            recorder(DriverRepository::class.java), recorder(RideRepository::class.java),
            recorder(AppUpdateRepository::class.java), recorder(DriverStatusStore::class.java))
        val one = drive(ride(1))
        val two = drive(ride(1), ride(2))
        val secondCancelled = drive(ride(1), ride(2, RideStatus.CANCELED))
        val allCancelled = drive(ride(1, RideStatus.CANCELED), ride(2, RideStatus.CANCELED))

        // Polled in order; the second `one` is a repeat, and the expected list has nothing for it.
        listOf(one, one, two, secondCancelled, allCancelled).forEach(service::onDrivePolled)

        // Worked through: the first `one` is only stored, `two` gains ride 2, `secondCancelled`
        // cancels ride 2, and `allCancelled` cancels ride 1 as well.
        assertEquals(listOf(
            "updateActiveDrive" to listOf(one),
            "playPassengerAddedSound" to listOf(R.raw.passenger_added_female),
            "updateActiveDrive" to listOf(two),
            "playRideCancelledSound" to listOf(R.raw.second_ride_cancelled_female),
            "updateActiveDrive" to listOf(secondCancelled),
            "playDriveCancelledSound" to listOf(),
            "updateActiveDrive" to listOf(allCancelled)
        ), calls)
    }
}
