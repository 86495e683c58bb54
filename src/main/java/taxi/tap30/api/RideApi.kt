package taxi.tap30.api

import dto.DriveDto
import dto.ResponseDto
import dto.RideHistoryDto
import dto.RideProposalPollDto
import dto.RideRateDto
import dto.RideResponseDto
import dto.RideStatusUpdateDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import taxi.tap30.driver.core.entity.CancellationReason
import taxi.tap30.driver.core.entity.EssentialWorkingModule
import taxi.tap30.driver.core.entity.RideProposalSource

/** Rides: proposals, status changes of a ride in a drive, rating, cancelling, LINE fraud and the ride history. */
interface RideApi {

    @GET("v2/ride/proposal")
    suspend fun getRideProposal(@Query("source") source: RideProposalSource): ResponseDto<RideProposalPollDto>

    /** Answers with the drive the ride belongs to, as it stands after the change. */
    @PUT("v2/ride/{id}/status")
    suspend fun updateRideStatus(@Path("id") rideId: Int, @Body request: RideStatusUpdateDto): ResponseDto<DriveDto?>

    @POST("v2/ride/{id}/rate")
    suspend fun rateRide(@Path("id") rideId: Int, @Body request: RideRateDto)

    @POST("v2/ride/{id}/cancel")
    suspend fun cancelRide(@Path("id") rideId: Int, @Body cancellationReason: CancellationReason)

    /** A LINE ride during which [module] was found off. */
    @POST("v2/ride/{id}/lineFraud")
    fun reportLineFraud(@Path("id") rideId: Int, @Body module: EssentialWorkingModule): Completable

    /** Newest first; skips [offset] rides and answers up to [limit]. */
    @GET("v2/ride/history")
    fun getRideHistory(@Query("limit") limit: Int, @Query("offset") offset: Int): Single<ResponseDto<List<RideHistoryDto>>>

    @GET("v2/ride/{id}")
    fun getRide(@Path("id") rideId: Int): Single<ResponseDto<RideResponseDto>>
}
