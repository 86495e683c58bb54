/*
 * Declares the Retrofit endpoints for the driver's own account: online status and location
 * uploads, car category, favourite destinations, profile, revenue, credit threshold, referrals,
 * background check, login and sign-up, inbox, heatmap and zone settings. Paths are relative to the
 * Retrofit base url. Suspend methods run the request when called and hand back the body, throwing
 * when the call fails. Single and Completable methods send nothing until subscribed, and each
 * subscription sends the request again. Methods typed Completable or returning Unit drop any
 * response body, so success is all the caller learns.
 */
package taxi.tap30.api

import dto.ActivationDto
import dto.ConfirmRequestDto
import dto.DriverInboxMessageDto
import dto.DriverStatusDto
import dto.FavoriteDestinationDto
import dto.FavoriteDestinationStatusDto
import dto.HeatmapDto
import dto.LoginRequestDto
import dto.MessageDto
import dto.MessagesDto
import dto.NormalCarCategoryRequestDto
import dto.PerformanceInfoDto
import dto.ProfilePictureDto
import dto.ReferredUsersDto
import dto.ResponseDto
import dto.RevenueDto
import dto.SignUpRequestDto
import dto.TacApprovalDto
import dto.UnreadMessagesDto
import dto.UserResponseDto
import dto.VerificationResponseDto
import dto.ZoneConfigUpdateDto
import dto.ZoneConfigsDto
import io.reactivex.Completable
import io.reactivex.Single
import model.LineOptOutSpecs
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import taxi.tap30.driver.core.entity.Car
import taxi.tap30.driver.core.entity.CarCategory
import taxi.tap30.driver.core.entity.CreateFavoriteDestination
import taxi.tap30.driver.core.entity.DriverBackgroundInfo
import taxi.tap30.driver.core.entity.DriverLocation
import taxi.tap30.driver.core.entity.DriverPersonalInfo
import taxi.tap30.driver.core.entity.DriverRating
import taxi.tap30.driver.core.entity.PositiveCreditThreshold
import taxi.tap30.driver.core.entity.ReferralInfo
import taxi.tap30.driver.core.entity.ReferralReward
import taxi.tap30.driver.core.entity.RevenuePeriod

/** The driver: status, location, car category, favourite destinations, profile, revenue and referrals. */
interface DriverApi {

    /**
     * The new status goes in the body as DriverStatusDto; only a normal return tells the caller
     * the server took it.
     */
    @PUT("v2/driver/status")
    suspend fun updateStatus(@Body request: DriverStatusDto)

    /**
     * The fixes go out as one JSON array in a single request; an empty list is still sent.
     */
    @POST("v2/driver/location")
    suspend fun sendLocations(@Body locations: List<DriverLocation>)

    /** Fixes collected while the driver was offline or had no connection. */
    @POST("v2/driver/location/offline")
    suspend fun sendOfflineLocations(@Body locations: List<DriverLocation>)

    @GET("v2/driver/car")
    fun getCar(): Single<ResponseDto<Car>>

    @GET("v2/driver/carCategory")
    suspend fun getCarCategory(): ResponseDto<CarCategory>

    @GET("v2/driver/carCategory/optOutReasons")
    suspend fun getLineOptOutReasons(): ResponseDto<LineOptOutSpecs>

    /**
     * Unlike the LINE switch, this one carries a request body; both answer with the category now
     * in effect, so the caller need not fetch it again.
     */
    @PUT("v2/driver/carCategory/normal")
    suspend fun selectNormalCarCategory(@Body request: NormalCarCategoryRequestDto): ResponseDto<CarCategory>

    @PUT("v2/driver/carCategory/line")
    suspend fun selectLineCarCategory(): ResponseDto<CarCategory>

    @GET("v2/driver/favoriteDestination")
    fun getFavoriteDestinations(): Single<ResponseDto<List<FavoriteDestinationDto>>>

    /**
     * No id comes back, so the new destination's id is only learned by fetching the list again.
     */
    @POST("v2/driver/favoriteDestination")
    fun addFavoriteDestination(@Body favoriteDestination: CreateFavoriteDestination): Completable

    /**
     * The same {id} path segment, taken from a listed destination, also addresses cancel and
     * remove.
     */
    @POST("v2/driver/favoriteDestination/{id}/activate")
    fun activateFavoriteDestination(@Path("id") id: String): Completable

    @POST("v2/driver/favoriteDestination/{id}/cancel")
    fun cancelFavoriteDestination(@Path("id") id: String): Completable

    @DELETE("v2/driver/favoriteDestination/{id}")
    fun removeFavoriteDestination(@Path("id") id: String): Completable

    @GET("v2/driver/favoriteDestination/status")
    fun getFavoriteDestinationStatus(): Single<ResponseDto<FavoriteDestinationStatusDto>>

    @GET("v2/driver/personalInfo")
    fun getPersonalInfo(): Single<ResponseDto<DriverPersonalInfo>>

    @GET("v2/driver/profilePicture")
    fun getProfilePicture(): Single<ResponseDto<ProfilePictureDto>>

    @GET("v2/driver/nps")
    fun getNps(): Single<ResponseDto<DriverRating>>

    @GET("v2/driver/performance")
    fun getPerformanceInfo(): Single<ResponseDto<PerformanceInfoDto>>

    /** Everything the driver earned, or only what [period] covers. */
    @GET("v2/driver/revenue")
    fun getRevenue(@Query("period") period: RevenuePeriod?): Single<ResponseDto<RevenueDto>>

    @GET("v2/driver/messages")
    fun getMessages(): Single<ResponseDto<List<DriverInboxMessageDto>>>

    @GET("v2/driver/positiveCreditThreshold")
    fun getPositiveCreditThreshold(): Single<ResponseDto<PositiveCreditThreshold>>

    /**
     * The whole threshold object is sent in the body, so enabled is set to the value given rather
     * than toggled.
     */
    @PUT("v2/driver/positiveCreditThreshold")
    fun updatePositiveCreditThreshold(@Body threshold: PositiveCreditThreshold): Completable

    @GET("v2/driver/referral/reward")
    fun getReferralReward(): Single<ResponseDto<ReferralReward>>

    /** [page] counts from 0. */
    @GET("v2/driver/referral/referredUsers")
    fun getReferredUsers(@Query("page") page: Int): Single<ResponseDto<ReferredUsersDto>>

    @POST("v2/driver/referral")
    fun submitReferral(@Body referralInfo: ReferralInfo): Completable

    @GET("v2/driver/background")
    fun getBackgroundInfo(): Single<ResponseDto<DriverBackgroundInfo>>

    /**
     * Sends no amount or body; what is charged is up to the server, and an ActivationDto comes
     * back as the result.
     */
    @POST("v2/driver/background/toll")
    fun payBackgroundToll(): Single<ResponseDto<ActivationDto>>

    /** Has the server send a verification code to the phone number. */
    @POST("v2/user/login")
    fun login(@Body request: LoginRequestDto): Completable

    /**
     * Second step of the flow that login starts; the request is sent as ConfirmRequestDto and the
     * verification result comes back.
     */
    @POST("v2/user/confirm")
    fun confirm(@Body request: ConfirmRequestDto): Single<ResponseDto<VerificationResponseDto>>

    @POST("v2/user/signUp")
    fun signUp(@Body request: SignUpRequestDto): Single<ResponseDto<UserResponseDto>>

    @POST("v2/user/tac")
    suspend fun approveTac(@Body request: TacApprovalDto)

    /** [page] is the id of the last message already listed, empty for the first page. */
    @GET("v2/inbox/category/{categoryId}")
    fun getInboxMessages(@Path("categoryId") categoryId: String, @Query("page") page: String): Single<ResponseDto<MessagesDto>>

    /** Marks the message read. */
    @GET("v2/inbox/category/{categoryId}/{messageId}")
    fun getInboxMessage(@Path("categoryId") categoryId: String, @Path("messageId") messageId: String): Single<ResponseDto<MessageDto>>

    @GET("v2/inbox/unread")
    fun getUnreadMessages(): Single<ResponseDto<UnreadMessagesDto>>

    /**
     * The data is typed Any, so callers can only check for success, not read a typed result.
     */
    @DELETE("v2/inbox/message/{messageId}")
    fun deleteInboxMessage(@Path("messageId") messageId: String): Single<ResponseDto<Any>>

    /**
     * The coordinates go as query parameters, so each map position needs its own request.
     */
    @GET("v2/heatmap")
    fun getHeatmap(@Query("latitude") latitude: Double, @Query("longitude") longitude: Double): Single<ResponseDto<HeatmapDto>>

    @GET("v2/driver/zoneConfig")
    suspend fun getZoneConfig(): ResponseDto<ZoneConfigsDto>

    /**
     * Answers with ZoneConfigsDto, the same type getZoneConfig returns, so the caller can replace
     * its whole list rather than patch one entry.
     */
    @PUT("v2/driver/zoneConfig/{id}")
    suspend fun updateZoneConfig(@Path("id") id: String, @Body request: ZoneConfigUpdateDto): ResponseDto<ZoneConfigsDto>
}
