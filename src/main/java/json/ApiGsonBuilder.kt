package json

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Builds the Gson that reads the server's error bodies (api.errors.GsonHolder).
 */
class ApiGsonBuilder {

    fun create(): Gson = GsonBuilder().create()
}
