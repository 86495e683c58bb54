package app.talritia

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import app.data.repository.RideRepository
import app.data.repository.TutorialRepository
import app.di2.AppModule
import app.di2.NetworkModule
import backend.Backend
import backend.DriveRecord
import data.RideRepositoryImpl
import data.TutorialRepositoryImpl
import dto.DriveDto
import dto.RideDto
import errors.ErrorParser
import mapper.toDrive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ratenav.DriveRatingNavigatorImpl
import taxi.tap30.api.RideApi
import taxi.tap30.api.SupportApi
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.PaymentMethod
import taxi.tap30.driver.core.entity.Place
import taxi.tap30.driver.core.entity.RideStatus
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.feature.drive.rating.RateDriveActivity

/** A finished drive opened for rating: the chosen rate reaches the stand-in server and the screen closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RateDriveTest {

    private val app = RuntimeEnvironment.getApplication()

    private val backend = Backend(0).apply { start() }

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun ratedRideReachesTheServer() {
        val retrofit = NetworkModule().let { network ->
            val module = AppModule(app)
            network.provideRetrofit(network.provideOkHttpClient(app, module.trustManagers), module.provideGson(), backend.baseUrl)
        }
        startKoin {
            modules(listOf(talriTiaModule, module {
                single<RideRepository> { RideRepositoryImpl(retrofit.create(RideApi::class.java)) }
                single<TutorialRepository> { TutorialRepositoryImpl(retrofit.create(SupportApi::class.java)) }
                single<ErrorParser> { object : ErrorParser { override fun parse(throwable: Throwable) = throwable.toString() } }
            }))
        }
        val ride = RideDto(7, RideStatus.FINISHED, Place(Location(35.70, 51.40), "Azadi"),
            listOf(Place(Location(35.75, 51.41), "Tajrish")), "09120000000", PaymentMethod.CASH, 25000)
        val drive = DriveDto("1", ServiceCategoryType.NORMAL, listOf(ride), null, null)
        backend.state.drives += DriveRecord(drive, 0, mapOf(7 to 25000L))
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        DriveRatingNavigatorImpl().openDriveRating(launcher, drive.toDrive())

        val screen = Robolectric.buildActivity(RateDriveActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        screen.findViewById<View>(R.id.radioButton_rating_bad)!!.performClick()
        screen.findViewById<View>(R.id.button_rating_send)!!.performClick()
        val end = System.currentTimeMillis() + 10_000
        while (!screen.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(mapOf(7 to 0), backend.state.rideRatings)
        assertTrue(screen.isFinishing)
    }
}
