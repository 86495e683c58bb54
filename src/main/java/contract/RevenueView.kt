package contract

import taxi.tap30.driver.core.entity.Adventure
import taxi.tap30.driver.core.entity.Bank
import taxi.tap30.driver.core.entity.BankingInfo
import taxi.tap30.driver.core.entity.Credit
import taxi.tap30.driver.core.entity.SettlementInfoState
import taxi.tap30.driver.core.entity.SettlementType

/**
 * The revenue screen as its presenter sees it.
 */
interface RevenueView {

    fun showSettlementType(settlementType: SettlementType)

    /**
     * [isRed] when the driver owes (negative balance).
     */
    fun showCredit(credit: Credit, isRed: Boolean)

    fun showWithdrawLoading(isLoading: Boolean)

    fun showSuccessDialog()

    fun showErrorDialog(errorMessage: String)

    fun showLoading()

    fun hideLoading()

    /**
     * On-demand settlement: the withdraw card shows.
     */
    fun showOnDemand()

    /**
     * No bank account to pay into: the banking account card shows in place of the settlement
     * settings card.
     */
    fun disableSettlement()

    fun showBankingAccountLoading()

    fun hideBankingAccountLoading()

    fun showSettlementConfigLoading()

    fun hideSettlementConfigLoading()

    fun showAdventures(adventures: List<Adventure>)

    fun hideSwipeLoading()

    fun showError(message: String)

    fun navigateToEditIbanPage(bankingInfo: BankingInfo)

    fun navigateToSettlementSetting(banks: List<Bank>, settlementInfo: SettlementInfoState)
}
