package taxi.tap30.driver.core.entity

import java.io.Serializable

enum class SettlementType {
    DAILY,
    ON_DEMAND
}

data class Bank(
    val id: Int,
    val name: String,
    val iconUrl: String?
) : Serializable

/**
 * The account settlements are paid into.
 */
data class BankingInfo(
    val iban: String?,
    val ownerName: String?,
    val bank: Bank?
) : Serializable

/**
 * The driver's settlement: how it is paid out, whether a withdrawal can be asked for now, and to
 * which account.
 */
data class SettlementInfoState(
    val settlementType: SettlementType,
    val isWithdrawEnabled: Boolean,
    val bankingInfo: BankingInfo?
) : Serializable

/**
 * The server's answer to a settlement type change.
 */
data class SettlementSetting(
    val settlementType: SettlementType,
    val message: String?
)

data class UpdatedBankingInfo(
    val iban: String,
    val ownerName: String?
)
