// Stand-in for the app's backend: a small HTTP server on 127.0.0.1 that serves the api endpoints from in-memory state.
package backend

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import taxi.tap30.api.gson.faqTypeAdapter
import taxi.tap30.api.gson.loyaltyStatusTypeAdapter
import taxi.tap30.api.gson.zoneConfigAdapter
import taxi.tap30.driver.R

/**
 * The server. [port] 0 takes any free port; [baseUrl] is what the app's Retrofit needs.
 * Every area in [ROUTES] registers its endpoints on [router] at construction.
 */
class Backend(port: Int, val state: BackendState = BackendState(), val gson: Gson = defaultGson()) {

    /** Reads the port from the app's base-URL setting (R.string.api_base_url). */
    constructor(context: Context) : this(portOf(context.getString(R.string.api_base_url)))

    val router = Router()

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    init {
        ROUTES.forEach { it.register(router) }
        server.createContext("/") { exchange -> handle(exchange) }
    }

    /** Every request served, as "METHOD path", in order. */
    val calls: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    val port: Int get() = server.address.port

    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun start() = server.start()

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val path = exchange.requestURI.rawPath
            calls += "${exchange.requestMethod} $path"
            val match = router.find(exchange.requestMethod, path)
            if (match == null) {
                error(404, "NOT_FOUND", "No route for ${exchange.requestMethod} $path")
            } else {
                val call = Call(exchange.requestMethod, path, match.second, queryOf(exchange.requestURI),
                        exchange.requestHeaders.mapKeys { it.key.lowercase() }.mapValues { it.value.firstOrNull() ?: "" },
                        body, state, gson)
                // One call at a time, so handlers may read and write the state freely.
                synchronized(state) { match.first(call) }
            }
        } catch (e: ApiFailure) {
            error(e.status, e.code, e.message)
        } catch (e: Exception) {
            error(500, "INTERNAL_ERROR", e.toString())
        }
        val bytes = reply.body?.let { (it as? String ?: gson.toJson(it)).toByteArray(Charsets.UTF_8) }
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, bytes?.size?.toLong() ?: -1L)
        bytes?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    companion object {
        /** The areas whose endpoints every Backend serves; each API area adds its Routes object here. */
        val ROUTES: List<Routes> = listOf(
                CreditRoutes, PaymentRoutes, LoyaltyRoutes, AdventureRoutes, SupportRoutes, TraversedDistanceRoutes, DebugRoutes,
                ConnectionRoutes,
                AuthRoutes, SettlementRoutes, InboxRoutes, TutorialRoutes, HeatmapRoutes, ZoneConfigRoutes,
                AppRoutes, DriverRoutes, DriveRoutes, RideRoutes,
        )

        /** Same date pattern and subtype adapters as the app's Gson (app.di2.AppModule.provideGson). */
        fun defaultGson(): Gson = GsonBuilder().setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'")
                .registerTypeAdapterFactory(faqTypeAdapter)
                .registerTypeAdapterFactory(loyaltyStatusTypeAdapter)
                .registerTypeAdapterFactory(zoneConfigAdapter).create()

        fun portOf(baseUrl: String): Int = URI(baseUrl).port

        private fun queryOf(uri: URI): Map<String, String> =
                (uri.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
                    val (k, v) = (it.split('=', limit = 2) + "").take(2)
                    java.net.URLDecoder.decode(k, "UTF-8") to java.net.URLDecoder.decode(v, "UTF-8")
                }
    }
}
