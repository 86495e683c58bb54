package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.View
import com.bluelinelabs.conductor.Controller
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.BankingInfo
import taxi.tap30.driver.core.entity.SettlementInfoState
import taxi.tap30.driver.core.entity.UpdatedBankingInfo

/**
 * Bank account (IBAN) screen, opened with the account the driver has, if any: the IBAN and the
 * owner's name; confirm sends them and tells the [Listener] the settlement the server then has.
 */
class EditIbanController(args: Bundle?) : ScreenController(args) {

    override val layoutId = R.layout.controller_list_screen

    /**
     * Told the settlement state once the driver has confirmed an account.
     */
    interface Listener {
        fun onConfirmed(settlementInfoState: SettlementInfoState)
    }

    val bankingInfo: BankingInfo?
        get() = args.getSerializable(BANKING_INFO) as BankingInfo?

    override fun onViewCreated(view: View) {
        text(R.id.screen_title, string(R.string.revenue_banking_account))
        val iban = text(R.id.screen_input, bankingInfo?.iban)
        val owner = text(R.id.screen_second_input, bankingInfo?.ownerName)
        button(R.id.screen_button, string(R.string.confirm)) {
            val repository = component.settlementRepository()
            load(repository.updateDriverBankingInfo(UpdatedBankingInfo(iban.text.toString(), owner.text.toString()))
                .andThen(repository.getUserSettlement())) {
                (targetController as? Listener)?.onConfirmed(it)
                close()
            }
        }
    }

    companion object {
        private const val BANKING_INFO = "bankingInfo"

        /**
         * [listener] must be a controller of the same router; it is kept as the target controller.
         */
        fun create(bankingInfo: BankingInfo?, listener: Listener): EditIbanController =
            EditIbanController(Bundle().apply { putSerializable(BANKING_INFO, bankingInfo) })
                .apply { targetController = listener as Controller }
    }
}
