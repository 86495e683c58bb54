// Stand-in for the settlement endpoints: banks, the driver's payout type and bank account, and on-demand withdrawals taken from the credit.
package backend

import dto.BankDto
import dto.BankingInfoDto
import dto.BankingInfoRequestDto
import dto.BanksDto
import dto.SettlementInfoDto
import dto.SettlementSettingDto
import dto.SettlementSettingRequestDto
import taxi.tap30.driver.core.entity.SettlementType

/** A bank; [ibanCode] is the three digits after the check digits of its accounts' IBANs. */
class BankRecord(val id: Int, val name: String, val ibanCode: String, val settlementTypes: Set<SettlementType>)

/** A payout of [amount] to [iban]; [date] is epoch milliseconds. */
class Withdrawal(val amount: Long, val iban: String, val date: Long)

object SettlementRoutes : Routes {

    private val IBAN = Regex("IR\\d{24}")

    override fun register(router: Router) {
        router.get("/v2/settlement/banks") { call ->
            val type = call.query("settlementType")?.let { name -> SettlementType.values().find { it.name == name } }
                ?: throw ApiFailure(400, "BAD_REQUEST", "Missing or bad query parameter settlementType")
            ok(BanksDto(call.state.banks.filter { type in it.settlementTypes }.map { it.toDto() }))
        }

        router.get("/v2/settlement") { call ->
            val state = call.state
            ok(SettlementInfoDto(state.settlementType, isWithdrawEnabled(state), state.bankingInfo))
        }

        // The account's bank must pay out by the new type.
        router.put("/v2/settlement/setting") { call ->
            val type = call.json<SettlementSettingRequestDto>().settlementType
            val bank = call.state.bankingInfo?.bank?.let { dto -> call.state.banks.find { it.id == dto.id } }
            if (bank != null && type !in bank.settlementTypes) {
                throw ApiFailure(400, "SETTLEMENT_TYPE_NOT_SUPPORTED", "${bank.name} does not support $type settlement")
            }
            call.state.settlementType = type
            ok(SettlementSettingDto(type, if (type == SettlementType.ON_DEMAND) "Withdraw your credit whenever it is positive" else "Your credit is paid out every day"))
        }

        // The bank is the one the IBAN names.
        router.put("/v2/settlement/bankingInfo") { call ->
            val request = call.json<BankingInfoRequestDto>()
            val iban = request.iban.replace(" ", "").uppercase()
            if (!IBAN.matches(iban)) throw ApiFailure(400, "INVALID_IBAN", "Not an IBAN: ${request.iban}")
            val bank = call.state.banks.find { it.ibanCode == iban.substring(4, 7) }
                ?: throw ApiFailure(400, "UNKNOWN_BANK", "No bank for ${request.iban}")
            call.state.bankingInfo = BankingInfoDto(iban, request.ownerName, bank.toDto())
            ok()
        }

        // Pays the whole credit out to the account.
        router.post("/v2/settlement/withdraw") { call ->
            val state = call.state
            if (!isWithdrawEnabled(state)) throw ApiFailure(400, "WITHDRAW_NOT_ALLOWED", "Nothing can be withdrawn now")
            val amount = balance(state)
            val now = state.now()
            state.creditChanges += CreditChange("Withdraw", -amount, now)
            state.withdrawals += Withdrawal(amount, state.bankingInfo!!.iban!!, now)
            ok()
        }
    }

    /** On-demand settlement, a bank account, and credit to take. */
    private fun isWithdrawEnabled(state: BackendState) =
        state.settlementType == SettlementType.ON_DEMAND && state.bankingInfo != null && balance(state) > 0

    private fun balance(state: BackendState) = state.creditChanges.sumOf { it.amount }

    private fun BankRecord.toDto() = BankDto(id, name, null)
}
