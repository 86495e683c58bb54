package taxi.tap30.api

import dto.CreditHistoriesDto
import dto.ResponseDto
import dto.UserCreditDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** The driver's credit balance and its history. */
interface CreditApi {

    @GET("v2/credit")
    fun getUserCredit(): Single<ResponseDto<UserCreditDto>>

    /** One page of days; [page] counts from 0, each page holds up to [limit] days. */
    @GET("v2/credit/history")
    fun getUserCreditHistory(@Query("page") page: Int, @Query("limit") limit: Int): Single<ResponseDto<CreditHistoriesDto>>
}
