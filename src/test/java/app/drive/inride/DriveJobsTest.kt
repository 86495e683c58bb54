package app.drive.inride

import android.app.Application
import android.os.Looper
import app.di2.NetworkModule
import okhttp3.OkHttpClient
import backend.Backend
import backend.DriveRecord
import com.google.gson.Gson
import data.AppStateRepositoryImpl
import data.DriveRepositoryImpl
import data.DriverLocationRepositoryImpl
import data.RideRepositoryImpl
import data.TutorialRepositoryImpl
import dto.DriveDto
import dto.RideDto
import errors.ErrorParser
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.Preferences
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taxi.tap30.api.AppApi
import taxi.tap30.api.DriveApi
import taxi.tap30.api.DriverApi
import taxi.tap30.api.RideApi
import taxi.tap30.api.SupportApi
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.PaymentMethod
import taxi.tap30.driver.core.entity.Place
import taxi.tap30.driver.core.entity.RideStatus
import taxi.tap30.driver.core.entity.ServiceCategoryType

/** The in-ride view model and its jobs against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DriveJobsTest {

    private val app = RuntimeEnvironment.getApplication()

    private val backend = Backend(0).apply { start() }

    private val retrofit = NetworkModule().provideRetrofit(OkHttpClient(), Backend.defaultGson(), backend.baseUrl)

    private val driveRepository = DriveRepositoryImpl(retrofit.create(DriveApi::class.java))

    private val locationRepository = DriverLocationRepositoryImpl(retrofit.create(DriverApi::class.java), Gson())

    private val viewModel: DriveViewModel

    init {
        Preferences.init(app)
        val ride = RideDto(7, RideStatus.DRIVER_ASSIGNED, Place(Location(35.70, 51.40), "Azadi"),
            listOf(Place(Location(35.75, 51.41), "Tajrish")), "09120000000", PaymentMethod.CASH, 25000)
        backend.state.drives += DriveRecord(DriveDto("1", ServiceCategoryType.NORMAL, listOf(ride), 7, null), 0, mapOf(7 to 25000L))
        val drive = runBlocking { driveRepository.getActiveDrive()!! }
        val rideRepository = RideRepositoryImpl(retrofit.create(RideApi::class.java))
        viewModel = DriveViewModel(
            drive, driveRepository, rideRepository, locationRepository,
            TutorialRepositoryImpl(retrofit.create(SupportApi::class.java)),
            AppStateRepositoryImpl(retrofit.create(AppApi::class.java), app, Gson()),
            object : ErrorParser {
                override fun parse(throwable: Throwable) = throwable.toString()
            },
            app, CancelRideUseCase(rideRepository, driveRepository, drive.id)
        )
    }

    @After
    fun stop() = backend.stop()

    private fun serverStatus() = backend.state.drives.single().drive.rides.single().status

    private fun runUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun statusButtonArrivesStartsAndFinishesTheRideOnTheServer() {
        val notices = mutableListOf<DriveNotification?>()
        viewModel.driveNotificationsLiveData.observeForever { notices += it }

        viewModel.updateRideStatus()
        runUntil { viewModel.drive.rides.single().status == RideStatus.DRIVER_ARRIVED }
        assertEquals(RideStatus.DRIVER_ARRIVED, serverStatus())
        assertEquals(listOf(Location(35.75, 51.41)), viewModel.driveMapDestinationsLocationLiveData.value)

        viewModel.updateRideStatus()
        runUntil { viewModel.drive.rides.single().status == RideStatus.ON_BOARD }
        assertEquals(false, viewModel.cancelButtonVisibilityLiveData.value)

        viewModel.updateRideStatus()
        runUntil { viewModel.drive.rides.single().status == RideStatus.FINISHED }
        assertEquals(RideStatus.FINISHED, serverStatus())
        assertEquals(viewModel.drive, driveRepository.getActiveDriveUpdates().value)
        assertEquals(listOf(DriveNotification.PaymentInfoNotification(25000, PaymentMethod.CASH)), notices)
    }

    @Test
    fun locationJobMovesTheDriverMarker() {
        viewModel.viewInitialized()
        locationRepository.submitLocation(android.location.Location("gps").apply {
            latitude = 35.71
            longitude = 51.42
        })

        runUntil { viewModel.driveMapDriverLocationLiveData.value == Location(35.71, 51.42) }
    }

    @Test
    fun passengerMayBeReportedAbsentOnlyAfterTheWaitAtTheOrigin() {
        viewModel.updateRideStatus()
        runUntil { viewModel.drive.rides.single().status == RideStatus.DRIVER_ARRIVED }
        assertEquals(LineTimerVisibility(true, DriveViewModel.PASSENGER_WAITING_SECONDS, 1), viewModel.lineTimerVisibilityLiveData.value)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(DriveViewModel.PASSENGER_WAITING_SECONDS - 1L))
        assertFalse(viewModel.passengerDidNotShowUpVisibilityLiveData.value!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(viewModel.passengerDidNotShowUpVisibilityLiveData.value!!)
        assertFalse(viewModel.lineTimerVisibilityLiveData.value!!.visible)

        viewModel.passengerDidNotShowUp()
        runUntil { viewModel.drive.rides.single().status == RideStatus.CANCELED }
        assertEquals(RideStatus.CANCELED, serverStatus())
    }
}
