package taxi.tap30.api

import dto.DebugLocationDto
import retrofit2.http.Body
import retrofit2.http.POST

/** Diagnostics the app reports to the server. */
interface DebugApi {

    @POST("v2/debug/location")
    suspend fun logLocation(@Body location: DebugLocationDto)
}
