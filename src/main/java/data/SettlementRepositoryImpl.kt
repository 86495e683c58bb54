/*
 * Maps payment API calls for settlement into core entities. Reads convert DTOs into Bank,
 * BankingInfo, SettlementInfoState and SettlementSetting, while updates and withdrawals pass the
 * server's Completable straight through. It keeps no state, so each call asks the server again.
 */
package data

import app.data.repository.SettlementRepository
import dto.BankDto
import dto.BankingInfoRequestDto
import dto.SettlementSettingRequestDto
import io.reactivex.Completable
import io.reactivex.Single
import taxi.tap30.api.PaymentApi
import taxi.tap30.driver.core.entity.Bank
import taxi.tap30.driver.core.entity.BankingInfo
import taxi.tap30.driver.core.entity.SettlementInfoState
import taxi.tap30.driver.core.entity.SettlementSetting
import taxi.tap30.driver.core.entity.SettlementType
import taxi.tap30.driver.core.entity.UpdatedBankingInfo

/** How the driver's credit is paid out, into which bank account, and on-demand withdrawals. */
class SettlementRepositoryImpl(private val paymentApi: PaymentApi) : SettlementRepository {

    /**
     * The bank list depends on the settlement type, and each BankDto becomes a Bank through
     * toBank.
     */
    override fun getSupportedBanks(settlementType: SettlementType): Single<List<Bank>> =
        paymentApi.getSupportedBanks(settlementType).map { response -> response.data.banks.map { it.toBank() } }

    override fun getUserSettlement(): Single<SettlementInfoState> = paymentApi.getSettlement().map {
        val info = it.data
        // Missing banking info gives a null BankingInfo, and banking info without a bank gives a
        // null bank inside it.
        SettlementInfoState(info.settlementType, info.isWithdrawEnabled,
                info.bankingInfo?.let { banking -> BankingInfo(banking.iban, banking.ownerName, banking.bank?.toBank()) })
    }

    override fun updateSettlementConfig(settlementType: SettlementType): Single<SettlementSetting> =
        paymentApi.updateSettlementSetting(SettlementSettingRequestDto(settlementType)).map {
            // Returns the type the server now holds, with the message it sent back.
            SettlementSetting(it.data.settlementType, it.data.message)
        }

    /**
     * Only the IBAN and owner name are sent, and no bank is part of the request.
     */
    override fun updateDriverBankingInfo(bankingInfo: UpdatedBankingInfo): Completable =
        paymentApi.updateBankingInfo(BankingInfoRequestDto(bankingInfo.iban, bankingInfo.ownerName))

    /**
     * No amount is passed, so the server decides how much is paid out.
     */
    override fun withdraw(): Completable = paymentApi.withdraw()

    /**
     * Copies id, name and icon URL only.
     */
    private fun BankDto.toBank() = Bank(id, name, iconUrl)
}
