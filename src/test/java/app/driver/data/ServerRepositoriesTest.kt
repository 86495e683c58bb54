/*
 * Builds the app's Retrofit client from AppModule and NetworkModule, aimed at a local Backend, and
 * checks the credit, loyalty and connection-check repositories against state seeded in that
 * backend. Each test seeds backend.state first, then blocks on the repository's Rx result. The
 * backend is stopped after each test.
 */
package app.driver.data

import app.di2.AppModule
import app.di2.NetworkModule
import backend.Backend
import backend.CreditChange
import data.ServerConnectionStatusProviderImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import taxi.tap30.api.ConnectionCheckApi
import taxi.tap30.api.CreditApi
import taxi.tap30.api.LoyaltyApi
import taxi.tap30.driver.core.entity.Credit
import taxi.tap30.driver.core.entity.LoyaltyLevel
import taxi.tap30.driver.core.entity.LoyaltyStatus
import taxi.tap30.driver.core.entity.TimeEpoch

/** Repositories through the app's Retrofit client and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ServerRepositoriesTest {

    /**
     * start() runs here, before the client below reads backend.baseUrl.
     */
    private val backend = Backend(0).apply { start() }

    private val retrofit = RuntimeEnvironment.getApplication().let { app ->
        val module = AppModule(app)
        val network = NetworkModule()
        // The client gets the module's trust managers and Gson, so requests and parsing use the
        // same setup as the app.
        network.provideRetrofit(network.provideOkHttpClient(app, module.trustManagers), module.provideGson(), backend.baseUrl)
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun userCreditIsTheSumOfTheCreditChanges() {
        backend.state.creditChanges += CreditChange("ride", 5000, DAY)
        backend.state.creditChanges += CreditChange("commission", -1200, DAY + HOUR)

        val credit = CreditRepositoryImpl(retrofit.create(CreditApi::class.java)).userCredit.blockingGet()

        // 5000 − 1200 = 3800: the credit is the sum of both changes.
        assertEquals(Credit(3800), credit)
    }

    @Test
    fun creditHistoryPagesByPageNumber() {
        (0 until 3).forEach { backend.state.creditChanges += CreditChange("day $it", 100L * it, DAY * (it + 1)) }

        // The three changes are dated DAY, 2·DAY and 3·DAY. With the newest first and two per
        // page, the second page keeps only day 0, dated DAY.
        val secondPage = CreditRepositoryImpl(retrofit.create(CreditApi::class.java)).paginateCreditHistory(1, 2).blockingGet()

        assertEquals(listOf("day 0"), secondPage.flatMap { day -> day.items.map { it.title } })
        assertEquals(TimeEpoch(DAY), secondPage.single().items.single().date)
    }

    @Test
    fun joiningTheClubGivesTheLevelThePointsReach() {
        backend.state.loyaltyLevels += LoyaltyLevel("silver", 100, listOf("a"))
        backend.state.loyaltyLevels += LoyaltyLevel("bronze", 0, listOf())
        backend.state.loyaltyPoints = 150
        backend.state.loyaltyDescription = "join"
        val repository = LoyaltyRepositoryImpl(retrofit.create(LoyaltyApi::class.java))

        // Before joining, the status is NotJoined and carries the backend's description.
        assertEquals(LoyaltyStatus.NotJoined("join"), repository.loyaltyStatus.blockingGet())
        repository.joinLoyaltyClub().blockingAwait()

        // With 150 points, silver (100) is reached and bronze (0) is passed over, so Joined
        // reports the highest level the points reach, along with the points.
        assertEquals(LoyaltyStatus.Joined(LoyaltyLevel("silver", 100, listOf("a")), 150), repository.loyaltyStatus.blockingGet())
    }

    @Test
    fun connectionStatusFailsWhileTheServerIsDown() {
        val provider = ServerConnectionStatusProviderImpl(retrofit.create(ConnectionCheckApi::class.java))
        // blockingAwait throws if this first check fails, so the server is known to be reachable
        // before it stops.
        provider.getConnectionToServerStatus().blockingAwait()

        backend.stop()

        // Completable.blockingGet returns the error instead of throwing, so a non-null result
        // means the check failed once the backend stopped.
        assertNotNull(provider.getConnectionToServerStatus().blockingGet())
    }

    private companion object {
        /**
         * Milliseconds, used as the credit-change dates.
         */
        const val HOUR = 3_600_000L
        const val DAY = 24 * HOUR
    }
}
