package taxi.tap30.api

import dto.BankingInfoRequestDto
import dto.BanksDto
import dto.InitPaymentRequestDto
import dto.PaymentTransactionResponseDto
import dto.ResponseDto
import dto.SettlementInfoDto
import dto.SettlementSettingDto
import dto.SettlementSettingRequestDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import taxi.tap30.driver.core.entity.SettlementType

/** Online payments into the driver's credit, and settlements out of it to the bank. */
interface PaymentApi {

    /** Opens a transaction; the driver pays it on the gateway page at its url. */
    @POST("v2/payment")
    fun initiatePayment(@Body request: InitPaymentRequestDto): Single<ResponseDto<PaymentTransactionResponseDto>>

    /** Banks that can be paid into for the settlement type. */
    @GET("v2/settlement/banks")
    fun getSupportedBanks(@Query("settlementType") settlementType: SettlementType): Single<ResponseDto<BanksDto>>

    @GET("v2/settlement")
    fun getSettlement(): Single<ResponseDto<SettlementInfoDto>>

    @PUT("v2/settlement/setting")
    fun updateSettlementSetting(@Body request: SettlementSettingRequestDto): Single<ResponseDto<SettlementSettingDto>>

    @PUT("v2/settlement/bankingInfo")
    fun updateBankingInfo(@Body request: BankingInfoRequestDto): Completable

    /** Asks for the credit to be paid out now (on-demand settlement). */
    @POST("v2/settlement/withdraw")
    fun withdraw(): Completable
}
