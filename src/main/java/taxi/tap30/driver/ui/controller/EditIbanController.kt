package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bluelinelabs.conductor.Controller
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.BankingInfo
import taxi.tap30.driver.core.entity.SettlementInfoState

/**
 * Bank account (IBAN) screen, opened with the account the driver has, if any. Shows its title; the
 * form comes with its own work.
 */
class EditIbanController(args: Bundle?) : Controller(args) {

    /**
     * Told the settlement state once the driver has confirmed an account.
     */
    interface Listener {
        fun onConfirmed(settlementInfoState: SettlementInfoState)
    }

    val bankingInfo: BankingInfo?
        get() = args.getSerializable(BANKING_INFO) as BankingInfo?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View =
        inflater.inflate(R.layout.controller_message_screen, container, false).apply {
            findViewById<TextView>(R.id.message_screen_title)!!.setText(R.string.revenue_banking_account)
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
