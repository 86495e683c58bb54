package app.driver.services

import android.app.NotificationManager
import android.content.Intent
import android.location.LocationManager
import android.view.WindowManager
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import app.core.DaggerApplicationComponent
import app.driver.events.LifecycleEvent
import backend.DriveRecord
import dto.DriveDto
import dto.RideDto
import com.google.android.gms.common.ConnectionResult
import host.AppHost
import host.ShadowGifInfoHandle
import host.ShadowGifLibraryLoader
import host.ShadowGoogleApiAvailability
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSettings
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.DeveloperSettingsInfo
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.DriverLocation
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.PaymentMethod
import taxi.tap30.driver.core.entity.Place
import taxi.tap30.driver.core.entity.Ride
import taxi.tap30.driver.core.entity.RideId
import taxi.tap30.driver.core.entity.RideStatus
import taxi.tap30.driver.core.entity.ServerConnectionStatus
import taxi.tap30.driver.core.entity.ServiceCategoryType

/**
 * The services the app starts at launch, each driven by the driver's status as the app hands it on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["pl.droidsonroids.gif", "com.google.android.gms.common"],
    shadows = [ShadowGifLibraryLoader::class, ShadowGifInfoHandle::class, ShadowGoogleApiAvailability::class])
class AppServicesTest {

    private val host = AppHost()

    private val place = Place(Location(35.7, 51.4), "Origin")

    @Before
    fun setUp() {
        ShadowGoogleApiAvailability.result = ConnectionResult.SUCCESS
        host.start()
        host.launch()
    }

    @After
    fun tearDown() {
        host.stop()
        RxJavaPlugins.reset()
    }

    @Test
    fun serverConnectionCheckFollowsTheServer() {
        val service = (host.component as DaggerApplicationComponent).serverConnectionService()
        assertEquals(ServerConnectionStatus.OK, service.checkConnection().blockingFirst())
        host.backend.stop()
        assertEquals(ServerConnectionStatus.UNREACHABLE, service.checkConnection().blockingFirst())
    }

    @Test
    fun floatingWidgetShowsWhileDrivingInTheBackground() {
        ShadowSettings.setCanDrawOverlays(true)
        val drive = Drive("d1", ServiceCategoryType.NORMAL,
            listOf(Ride(RideId(1), RideStatus.ON_BOARD, place, listOf(place), null, PaymentMethod.CASH, null)), RideId(1), null)
        host.component.appDependencies().driverStatusDataStore.updateStatus(DriverStatus.Online.Driving(drive))
        host.runUntil { true }
        val windows = Shadow.extract<ShadowWindowManagerImpl>(RuntimeEnvironment.getApplication().getSystemService(WindowManager::class.java))
        val shown = windows.views.size
        (host.component as DaggerApplicationComponent).lifecycleEvents().send(LifecycleEvent.Background)
        assertTrue(host.runUntil(3_000) { windows.views.size == shown + 1 })

        (host.component as DaggerApplicationComponent).lifecycleEvents().send(LifecycleEvent.Foreground)
        assertTrue(host.runUntil(3_000) { windows.views.size == shown })
    }

    @Test
    fun startedRideIsNotifiedAndGpsOffIsReportedAsLineFraud() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val app = RuntimeEnvironment.getApplication()
        val drive = Drive("d1", ServiceCategoryType.LINE,
            listOf(Ride(RideId(1), RideStatus.ON_BOARD, place, listOf(place), null, PaymentMethod.CASH, null)), RideId(1), null)
        host.backend.state.drives += DriveRecord(DriveDto("d1", ServiceCategoryType.LINE,
            listOf(RideDto(1, RideStatus.ON_BOARD, place, listOf(place), null, PaymentMethod.CASH, 1000)), 1, null), 0, mapOf(1 to 1000L))
        val store = host.component.appDependencies().driverStatusDataStore
        store.updateStatus(DriverStatus.Online.Driving(drive))
        host.runUntil { true }
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        val shown = shadowOf(notifications).getNotification(1240129091)!!
        assertEquals(app.getString(R.string.channelIdNotifications), shown.channelId)
        assertNotNull(notifications.getNotificationChannel(shown.channelId))

        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        assertTrue(host.runUntil {
            clock.advanceTimeBy(10, TimeUnit.SECONDS)
            ShadowLog.getLogsForTag("Driver").any { it.msg == "LINE ride 1: fraud reported" }
        })

        store.updateStatus(DriverStatus.Online.Driving(drive.copy(rides = drive.rides.map { it.copy(status = RideStatus.FINISHED) })))
        assertTrue(host.runUntil { shadowOf(notifications).getNotification(1240129091) == null })
    }

    @Test
    fun configuredMockLocationIsSubmittedAsTheDriversLocation() {
        val dependencies = host.component.appDependencies()
        val mock = DriverLocation(Location(35.75, 51.41), 5f, 1000L)
        dependencies.developerSettingsRepository.setUserDeveloperSettings(DeveloperSettingsInfo(true, mock))
        assertTrue(host.runUntil(3_000) { dependencies.driverLocationRepository.cachedLocation?.tap30Location == mock.tap30Location })
    }
}
