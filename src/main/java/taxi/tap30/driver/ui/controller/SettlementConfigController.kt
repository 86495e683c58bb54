package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.View
import com.bluelinelabs.conductor.Controller
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.Bank
import taxi.tap30.driver.core.entity.SettlementInfoState
import taxi.tap30.driver.core.entity.SettlementType

/**
 * Settlement settings: how the credit is paid out and into which bank, opened with the current
 * settlement and the banks that pay out by its type. A tapped type is sent to the server; the
 * confirmed state goes to the [EditIbanController.Listener], as the account form does.
 */
class SettlementConfigController(args: Bundle?) : ScreenController(args) {

    override val layoutId = R.layout.controller_list_screen

    val settlementInfo: SettlementInfoState
        get() = args.getSerializable(SETTLEMENT_INFO) as SettlementInfoState

    @Suppress("UNCHECKED_CAST")
    val banks: ArrayList<Bank>
        get() = args.getSerializable(BANKS) as ArrayList<Bank>

    override fun onViewCreated(view: View) {
        text(R.id.screen_title, string(R.string.revenue_settlement_settings))
        text(R.id.screen_text, banks.joinToString("، ") { it.name })
        list(SettlementType.values().toList(), { string(if (it == SettlementType.DAILY) R.string.settlement_option_daily else R.string.settlement_option_on_demand) }) { type ->
            load(component.settlementRepository().updateSettlementConfig(type)) {
                (targetController as? EditIbanController.Listener)?.onConfirmed(settlementInfo.copy(settlementType = it.settlementType))
                close()
            }
        }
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
