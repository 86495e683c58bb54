// Stand-in backend's routing: path patterns with {name} parameters, the call a handler reads and the reply it gives.
package backend

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** One API area of the stand-in server. */
interface Routes {
    fun register(router: Router)
}

typealias Handler = (Call) -> Reply

/** Maps method + path pattern (e.g. "/v2/ride/{id}") to a handler. */
class Router {
    private class Route(val method: String, val segments: List<String>, val handler: Handler)

    private val routes = mutableListOf<Route>()

    fun route(method: String, path: String, handler: Handler) {
        routes += Route(method.uppercase(), split(path), handler)
    }

    fun get(path: String, handler: Handler) = route("GET", path, handler)
    fun post(path: String, handler: Handler) = route("POST", path, handler)
    fun put(path: String, handler: Handler) = route("PUT", path, handler)
    fun patch(path: String, handler: Handler) = route("PATCH", path, handler)
    fun delete(path: String, handler: Handler) = route("DELETE", path, handler)

    /** The handler and path parameters for a request, or null. */
    fun find(method: String, path: String): Pair<Handler, Map<String, String>>? {
        val parts = split(path)
        for (route in routes) {
            if (route.method != method.uppercase() || route.segments.size != parts.size) continue
            val params = HashMap<String, String>()
            val matches = route.segments.indices.all { i ->
                val seg = route.segments[i]
                if (seg.startsWith("{") && seg.endsWith("}")) {
                    params[seg.substring(1, seg.length - 1)] = java.net.URLDecoder.decode(parts[i], "UTF-8"); true
                } else seg == parts[i]
            }
            if (matches) return route.handler to params
        }
        return null
    }

    private fun split(path: String) = path.split('/').filter { it.isNotEmpty() }
}

/** One request as a handler sees it. Header names are lower case. */
class Call(
        val method: String,
        val path: String,
        val pathParams: Map<String, String>,
        val queryParams: Map<String, String>,
        val headers: Map<String, String>,
        val body: String,
        val state: BackendState,
        val gson: Gson
) {
    /** A path parameter named in the pattern as {name}. */
    fun param(name: String): String = pathParams[name] ?: throw ApiFailure(400, "BAD_REQUEST", "Missing path parameter $name")

    fun query(name: String): String? = queryParams[name]

    fun header(name: String): String? = headers[name.lowercase()]

    /** The JSON body as T; a missing or malformed body answers 400. */
    inline fun <reified T> json(): T = try {
        gson.fromJson<T>(body, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        null
    } ?: throw ApiFailure(400, "BAD_REQUEST", "Unreadable body")
}

/** What a handler answers: a status and a body (a String is sent as is, anything else as JSON). */
class Reply(val status: Int, val body: Any?)

/** 200 with the {"data": ...} envelope. */
fun ok(data: Any? = null): Reply = Reply(200, Envelope(data))

/** An error in the format api.errors.ErrorMappingKt parses: {"data": {"code": ..., "message": ...}}. */
fun error(status: Int, code: String, message: String?): Reply = Reply(status, Envelope(ErrorBody(code, message)))

/** Thrown inside a handler to answer with [error]. */
class ApiFailure(val status: Int, val code: String, override val message: String?) : RuntimeException(message)

private class Envelope(val data: Any?)

private class ErrorBody(val code: String, val message: String?)
