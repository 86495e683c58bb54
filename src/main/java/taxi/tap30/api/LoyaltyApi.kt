package taxi.tap30.api

import dto.LoyaltyLevelsDto
import dto.LoyaltyStatusDto
import dto.ResponseDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST

/** The loyalty club: its levels, the driver's standing, joining. */
interface LoyaltyApi {

    @GET("v2/loyalty/levels")
    fun getLoyaltyLevels(): Single<ResponseDto<LoyaltyLevelsDto>>

    @GET("v2/loyalty/status")
    fun getLoyaltyStatus(): Single<ResponseDto<LoyaltyStatusDto>>

    /** Answers with the driver's new standing. */
    @POST("v2/loyalty/join")
    fun joinLoyaltyClub(): Single<ResponseDto<LoyaltyStatusDto>>
}
