/*
 * Runs the driver, ride, drive, proposal and app-update repositories against a Backend. The
 * Retrofit client is built with the platform's default trust managers and Backend.defaultGson.
 * api() creates whichever service interface the receiving constructor expects, so each repository
 * gets its own service instance over the same client. The first test follows a proposal from the
 * queue to a finished ride, reading the driver status from the start-up data at each step. The
 * other tests cover car-category changes and skipped optional updates.
 */
package data

import app.di2.NetworkModule
import backend.Backend
import backend.ProposalRecord
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import taxi.tap30.driver.core.entity.DriveProposalResult
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.Place
import taxi.tap30.driver.core.entity.RideId
import taxi.tap30.driver.core.entity.RideProposal
import taxi.tap30.driver.core.entity.RideProposalSource
import taxi.tap30.driver.core.entity.RideStatus
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.core.entity.isComplete

/** Driver, ride and drive repositories through the app's Retrofit client and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DriverDataTest {

    private val app = RuntimeEnvironment.getApplication()

    private val backend = Backend(0).apply { start() }

    private val retrofit = NetworkModule().let { network ->
        val trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(null as KeyStore?) }.trustManagers
        network.provideRetrofit(network.provideOkHttpClient(app, trustManagers), Backend.defaultGson(), backend.baseUrl)
    }

    /**
     * Because T is reified, the service type is inferred from the parameter the call is passed to.
     */
    private inline fun <reified T> api(): T = retrofit.create(T::class.java)

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun anOnlineDriverGetsTheQueuedProposalAndAcceptingItMakesTheDriveTheAppResumes() = runBlocking {
        val offer = RideProposal(7, ServiceCategoryType.NORMAL, Place(Location(35.7, 51.3), "Azadi Sq."),
            listOf(Place(Location(35.8, 51.4), "Tajrish")), 45000, 15000)
        backend.state.queuedProposals += ProposalRecord(offer)
        val rides = RideRepositoryImpl(api())
        val appUpdate = AppUpdateRepositoryImpl(api(), app)

        // While the driver is offline the poll returns no proposal, even though one is queued.
        // Going online is what lets it through.
        assertTrue(rides.getRideProposal(RideProposalSource.POLL) is DriveProposalResult.NoDriveProposal)
        DriverRepositoryImpl(api(), ServerTimeStoreImpl()).setDriverOnlineStatus(DriverStatus.Online.WaitingForProposal)
        assertEquals(DriverStatus.Online.WaitingForProposal, appUpdate.getInitialData().blockingGet().driverStatus)

        val proposal = (rides.getRideProposal(RideProposalSource.POLL) as DriveProposalResult.DriveProposalAvailable).driveProposal
        // The accepted proposal's result is what getDrive takes; the drive it returns has ride 7
        // active.
        val drive = DriveRepositoryImpl(api()).getDrive(RideProposalStoreImpl(api()).rideProposalAccepted(proposal))

        assertEquals(RideId(7), drive.activeRideId)
        // The status moves from WaitingForProposal to Driving(drive), then back to
        // WaitingForProposal once the only ride is FINISHED.
        assertEquals(DriverStatus.Online.Driving(drive), appUpdate.getInitialData().blockingGet().driverStatus)
        assertTrue(rides.updateRideStatus(7, RideStatus.FINISHED, null)!!.isComplete())
        assertEquals(DriverStatus.Online.WaitingForProposal, appUpdate.getInitialData().blockingGet().driverStatus)
    }

    @Test
    fun selectingLineReachesTheCarCategoryListeners() = runBlocking {
        val repository = DriverRepositoryImpl(api(), ServerTimeStoreImpl())
        // The change stream is taken before selecting, so the change that selectLineCarCategory
        // triggers is received. receive waits inside runBlocking until it arrives.
        val changes = repository.getCarCategoryChanges()

        repository.selectLineCarCategory()

        assertEquals(ServiceCategoryType.LINE, changes.receive().serviceCategoryType)
    }

    @Test
    fun aSkippedOptionalUpdateIsOfferedAgainAfterADay() {
        val repository = AppUpdateRepositoryImpl(api(), app)

        repository.skipOptionalUpdate("today", System.currentTimeMillis())
        // 25 * 3_600_000 ms is 25 hours, past the one-day window. So "yesterday" is offered again
        // while "today" stays skipped.
        repository.skipOptionalUpdate("yesterday", System.currentTimeMillis() - 25 * 3_600_000L)

        assertTrue(repository.isOptionalUpdateSkipped("today"))
        assertFalse(repository.isOptionalUpdateSkipped("yesterday"))
    }
}
