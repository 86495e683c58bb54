package app.driver.services

import android.Manifest
import android.os.Looper
import android.view.WindowManager
import java.time.Duration
import app.core.DaggerApplicationComponent
import app.driver.events.LifecycleEvent
import backend.ProposalRecord
import com.google.android.gms.common.ConnectionResult
import host.AppHost
import host.ShadowGifInfoHandle
import host.ShadowGifLibraryLoader
import host.ShadowGoogleApiAvailability
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowSettings
import taxi.tap30.driver.core.entity.DeveloperSettingsInfo
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.DriverLocation
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.PaymentMethod
import taxi.tap30.driver.core.entity.Place
import taxi.tap30.driver.core.entity.Ride
import taxi.tap30.driver.core.entity.RideId
import taxi.tap30.driver.core.entity.RideProposal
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
    fun tearDown() = host.stop()

    @Test
    fun waitingDriverGetsTheQueuedProposalByPolling() {
        host.backend.state.online = true
        host.backend.state.queuedProposals += ProposalRecord(
            RideProposal(7, ServiceCategoryType.NORMAL, place, listOf(place), 50_000, 15_000)
        )
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val store = host.component.appDependencies().driverStatusDataStore
        store.updateStatus(DriverStatus.Online.WaitingForProposal)

        // The poll waits on the main looper's clock, which only moves when the host moves it.
        assertTrue(host.runUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            store.onlineStatus is DriverStatus.Online.InProposal
        })
        assertEquals(1, host.backend.state.offeredProposalCount)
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
    fun configuredMockLocationIsSubmittedAsTheDriversLocation() {
        val dependencies = host.component.appDependencies()
        val mock = DriverLocation(Location(35.75, 51.41), 5f, 1000L)
        dependencies.developerSettingsRepository.setUserDeveloperSettings(DeveloperSettingsInfo(true, mock))
        assertTrue(host.runUntil(3_000) { dependencies.driverLocationRepository.cachedLocation?.tap30Location == mock.tap30Location })
    }
}
