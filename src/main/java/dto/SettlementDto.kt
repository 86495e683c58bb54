/*
 * Gson shapes of the settlement screens: the bank list, the driver's settlement setting and
 * banking info, and the bodies that change them. BankDto is used both in the bank list and inside
 * BankingInfoDto, so a listed bank and the chosen bank have the same fields.
 */
package dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.driver.core.entity.SettlementType

/** Data of GET v2/settlement/banks. */
data class BanksDto(@SerializedName("banks") val banks: List<BankDto>)

/**
 * iconUrl may be null, so the list must show a bank that has no icon.
 */
data class BankDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("iconUrl") val iconUrl: String?
)

/** Data of GET v2/settlement. */
data class SettlementInfoDto(
    @SerializedName("settlementType") val settlementType: SettlementType,
    @SerializedName("isWithdrawEnabled") val isWithdrawEnabled: Boolean,
    @SerializedName("bankingInfo") val bankingInfo: BankingInfoDto?
)

/**
 * Every field is nullable, so some or all of the banking info can be absent, and readers must
 * handle each null on its own.
 */
data class BankingInfoDto(
    @SerializedName("iban") val iban: String?,
    @SerializedName("ownerName") val ownerName: String?,
    @SerializedName("bank") val bank: BankDto?
)

/** Body of PUT v2/settlement/setting. */
data class SettlementSettingRequestDto(@SerializedName("settlementType") val settlementType: SettlementType)

/** Data of PUT v2/settlement/setting. */
data class SettlementSettingDto(
    @SerializedName("settlementType") val settlementType: SettlementType,
    @SerializedName("message") val message: String?
)

/** Body of PUT v2/settlement/bankingInfo. */
data class BankingInfoRequestDto(
    @SerializedName("iban") val iban: String,
    @SerializedName("ownerName") val ownerName: String?
)
