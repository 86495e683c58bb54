/*
 * Creates the app's Retrofit DriverApi from NetworkModule and AppModule, pointed at a Backend
 * started when the test instance is built. Repository implementations are then run against it.
 * Each test seeds or reads backend.state directly, so what a repository returns is compared with
 * what the server holds. The backend is stopped after each test.
 */
package data

import android.accounts.AccountManager
import app.di2.AppModule
import app.di2.NetworkModule
import app.driver.data.MessageEventSource
import auth.UserAccountManagerImpl
import backend.Backend
import backend.InboxMessageRecord
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import taxi.tap30.api.DriverApi
import taxi.tap30.driver.core.entity.Credential
import taxi.tap30.driver.core.entity.DeviceInfo
import taxi.tap30.driver.core.entity.MessageCategory
import taxi.tap30.driver.core.entity.MessageEvent
import taxi.tap30.driver.core.entity.User
import taxi.tap30.driver.core.entity.ZoneConfig

/** Login, inbox and zone settings through the app's Retrofit client and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DriverApiRepositoriesTest {

    private val app = RuntimeEnvironment.getApplication()

    private val backend = Backend(0).apply { start() }

    /**
     * The client is built with AppModule's trust managers and Gson, as the app builds it, with
     * backend.baseUrl as the base URL.
     */
    private val driverApi = NetworkModule().let { network ->
        val module = AppModule(app)
        network.provideRetrofit(network.provideOkHttpClient(app, module.trustManagers), module.provideGson(), backend.baseUrl)
    }.create(DriverApi::class.java)

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun confirmingTheSentCodeGivesTheNewUserAndItsSession() {
        val repository = AuthRepositoryImpl(driverApi, UserAccountManagerImpl(AccountManager.get(app), app))

        // Login makes the backend store a verification code for the number. Reading it from
        // backend state lets confirm be called with the right code.
        repository.login(Credential("09121234567", "")).blockingAwait()
        val code = backend.state.verificationCodes.getValue("09121234567")
        val data = repository.confirm("09121234567", DeviceInfo("device", "model", "15", 1, null, null), code).blockingGet()

        // The first user created gets id 1. The returned token must equal the session the backend
        // opened.
        assertEquals(User(1, "09121234567", null), data.user)
        assertEquals(backend.state.session!!.token, data.token)
    }

    @Test
    fun unreadCountIsKeptUntilAMessageIsOpenedAndDeletionsAreAnnounced() {
        backend.state.inboxMessages += InboxMessageRecord("1", "news", "Hello", "Welcome", 1000)
        backend.state.inboxMessages += InboxMessageRecord("2", "news", "Rules", "Read them", 2000)
        val repository = MessageRepositoryImpl(driverApi, MessageEventSource())
        val events = repository.messageEvents().test()

        // The count stays 2 even after message 1 is marked read directly in backend state. Only
        // fetching message 2's details brings it to 0.
        assertEquals(2, repository.getUnreadCount(false).blockingGet().unreadCount)
        backend.state.inboxMessages.first().isRead = true
        assertEquals(2, repository.getUnreadCount(false).blockingGet().unreadCount)
        repository.getMessageDetails("2", MessageCategory("news", "News")).blockingGet()
        assertEquals(0, repository.getUnreadCount(false).blockingGet().unreadCount)

        // Deleting both notifies subscribers of the event stream, subscribed before any call, and
        // removes the message from the server's list.
        repository.deleteMessage("1").blockingGet()
        events.assertValue(MessageEvent.DeletedMessage("1"))
        assertEquals(listOf("2"), repository.getMessageList(MessageCategory("news", "News"), "").blockingGet().map { it.id })
    }

    @Test
    fun toggledZoneComesBackInTheWholeList() = runBlocking {
        val repository = ZoneConfigRepositoryImpl(driverApi)
        // Takes the first toggle zone the backend returns and enables it. updateZoneConfig returns
        // the whole list, which must equal a fresh fetch.
        val toggle = repository.getZoneConfig().filterIsInstance<ZoneConfig.ToggleZoneConfig>().first()

        val zones = repository.updateZoneConfig(toggle, true)

        assertEquals(toggle.copy(isEnabled = true), zones.first { it.id == toggle.id })
        assertEquals(zones, repository.getZoneConfig())
    }
}
