package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bluelinelabs.conductor.Controller
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.Bank
import taxi.tap30.driver.core.entity.SettlementInfoState

/**
 * Settlement settings: how the credit is paid out and into which bank, opened with the current
 * settlement and the banks that pay out by its type. Shows its title; the settings come with their
 * own work. The confirmed state goes to the [EditIbanController.Listener], as the account form does.
 */
class SettlementConfigController(args: Bundle?) : Controller(args) {

    val settlementInfo: SettlementInfoState
        get() = args.getSerializable(SETTLEMENT_INFO) as SettlementInfoState

    @Suppress("UNCHECKED_CAST")
    val banks: ArrayList<Bank>
        get() = args.getSerializable(BANKS) as ArrayList<Bank>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View =
        inflater.inflate(R.layout.controller_message_screen, container, false).apply {
            findViewById<TextView>(R.id.message_screen_title)!!.setText(R.string.revenue_settlement_settings)
        }

    companion object {
        private const val SETTLEMENT_INFO = "settlementInfo"
        private const val BANKS = "banks"

        /**
         * [listener] must be a controller of the same router; it is kept as the target controller.
         */
        fun create(settlementInfo: SettlementInfoState, banks: ArrayList<Bank>, listener: EditIbanController.Listener) =
            SettlementConfigController(Bundle().apply {
                putSerializable(SETTLEMENT_INFO, settlementInfo)
                putSerializable(BANKS, banks)
            }).apply { targetController = listener as Controller }
    }
}
