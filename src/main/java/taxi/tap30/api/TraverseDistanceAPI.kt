/*
 * Declares the Retrofit endpoints, all suspend, for the driver's traversed distance, the config
 * for competitor-app tracking, and submitting distances recorded for those apps.
 */
package taxi.tap30.api

import dto.CompetitorTraversedDistanceDto
import dto.ResponseDto
import dto.TraversedDistanceConfigDto
import dto.TraversedDistanceDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** Distance the driver has driven, and the distances reported for other driving apps. */
interface TraverseDistanceAPI {

    @GET("v2/traversed-distance")
    suspend fun getTraversedDistance(): ResponseDto<TraversedDistanceDto>

    /**
     * Posts one CompetitorTraversedDistanceDto per call.
     */
    @POST("v2/traversed-distance/competitor")
    suspend fun submitTraversedDistance(@Body traversedDistance: CompetitorTraversedDistanceDto)

    @GET("v2/traversed-distance/config")
    suspend fun getConfig(): ResponseDto<TraversedDistanceConfigDto>
}
