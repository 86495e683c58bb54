/*
 * Checks how ErrorMessageParser turns failures into user text in three cases: a server error that
 * carries a message, an error body with only a code, and a request made with no active network.
 * Real failures come from SupportApi calls to a local Backend through the app's Retrofit client.
 * The backend stops after each test.
 */
package app.error

import android.content.Context
import android.net.ConnectivityManager
import app.di2.AppModule
import app.di2.NetworkModule
import backend.Backend
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import taxi.tap30.api.SupportApi
import taxi.tap30.driver.R

/** Server failures turned into the user's text. */
@RunWith(RobolectricTestRunner::class)
class ErrorMessageParserTest {

    private val app = RuntimeEnvironment.getApplication()
    private val module = AppModule(app)
    private val parser = ErrorMessageParser(app, module.provideAnalyticsAgent())
    private val backend = Backend(0).apply { start() }
    private val supportApi = NetworkModule().let { network ->
        network.provideRetrofit(network.provideOkHttpClient(app, module.trustManagers), module.provideGson(), backend.baseUrl)
            .create(SupportApi::class.java)
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun serverErrorShowsTheServersMessage() {
        // test().await() waits for the call to end, and single() requires exactly one error; the
        // backend's error for ticket 7 carries the text asserted below.
        val failure = supportApi.getTicketDetail("7").test().await().errors().single()

        assertEquals("No ticket 7", parser.parse(failure))
    }

    @Test
    fun serverErrorWithoutMessageShowsTheDefaultServerText() {
        // A body with a data code but no message falls back to default_server_error.
        val body = ResponseBody.create(MediaType.get("application/json"), """{"data":{"code":"WITHDRAW_NOT_ALLOWED"}}""")

        assertEquals(app.getString(R.string.default_server_error), parser.parse(HttpException(Response.error<Any>(400, body))))
    }

    @Test
    fun requestWithoutNetworkShowsTheConnectionText() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network reported, the request through the app's client is expected to
        // fail, and the parser maps that failure to default_connection_error.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        val failure = supportApi.getTicketDetail("7").test().await().errors().single()

        assertEquals(app.getString(R.string.default_connection_error), parser.parse(failure))
    }
}
