package presentation

import app.data.repository.AdventureRepository
import app.data.repository.CreditRepository
import app.data.repository.SettlementRepository
import app.quest.QuestListViewModel
import contract.RevenueView
import errors.ErrorParser
import executor.PostExecutionThread
import executor.UseCaseExecutor
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import taxi.tap30.driver.core.entity.BankingInfo
import taxi.tap30.driver.core.entity.Credit
import taxi.tap30.driver.core.entity.SettlementInfoState
import taxi.tap30.driver.core.entity.SettlementType

/**
 * Revenue logic: the credit, the settlement state and the running quests, loaded each time the
 * screen is shown; withdraw, and the data the settlement and bank account screens open with.
 */
class RevenuePresenter @Inject constructor(
    private val creditRepository: CreditRepository,
    private val settlementRepository: SettlementRepository,
    private val adventureRepository: AdventureRepository,
    private val errorParser: ErrorParser,
    private val useCaseExecutor: UseCaseExecutor,
    private val postExecutionThread: PostExecutionThread
) {

    private var view: RevenueView? = null

    private val subscriptions = CompositeDisposable()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * The screen's views are new each time it is shown, so everything is loaded again.
     */
    fun onViewAttached(view: RevenueView) {
        this.view = view
        getRevenueData()
    }

    fun onViewDetached() {
        view = null
    }

    fun onDestroyed() {
        subscriptions.dispose()
        scope.cancel()
    }

    /**
     * Credit and settlement together behind the loading bar (and the pull-to-refresh spinner),
     * then the quests.
     */
    fun getRevenueData() {
        view?.showLoading()
        subscriptions.add(Single.zip(creditRepository.getUserCredit(), settlementRepository.getUserSettlement(),
                BiFunction<Credit, SettlementInfoState, Pair<Credit, SettlementInfoState>> { credit, settlement -> credit to settlement })
                .onMain()
                .doFinally {
                    view?.hideLoading()
                    view?.hideSwipeLoading()
                }
                .subscribe({ (credit, settlement) ->
                    showCredit(credit)
                    showSettlement(settlement)
                }, { showError(it) }))
        getAdventures()
    }

    fun getCreditInfo() {
        subscriptions.add(creditRepository.getUserCredit().onMain().subscribe({ showCredit(it) }, { showError(it) }))
    }

    /**
     * Withdraws the whole credit; the credit is shown again after a withdrawal.
     */
    fun onWithdrawClicked() {
        view?.showWithdrawLoading(true)
        subscriptions.add(settlementRepository.withdraw().onMain()
                .doFinally { view?.showWithdrawLoading(false) }
                .subscribe({
                    view?.showSuccessDialog()
                    getCreditInfo()
                }, { view?.showErrorDialog(errorParser.parse(it)) }))
    }

    /**
     * Opens the bank account screen with the account the server has now, blank when it has none.
     */
    fun onBankingAccountClicked() {
        view?.showBankingAccountLoading()
        subscriptions.add(settlementRepository.getUserSettlement().onMain()
                .doFinally { view?.hideBankingAccountLoading() }
                .subscribe({ settlement ->
                    view?.navigateToEditIbanPage(settlement.bankingInfo ?: BankingInfo(null, null, null))
                }, { showError(it) }))
    }

    /**
     * Opens the settlement settings with the current settlement and the banks that pay out by
     * its type.
     */
    fun onSettlementConfigClicked() {
        view?.showSettlementConfigLoading()
        subscriptions.add(settlementRepository.getUserSettlement()
                .flatMap { settlement ->
                    settlementRepository.getSupportedBanks(settlement.settlementType).map { banks -> banks to settlement }
                }
                .onMain()
                .doFinally { view?.hideSettlementConfigLoading() }
                .subscribe({ (banks, settlement) -> view?.navigateToSettlementSetting(banks, settlement) },
                        { showError(it) }))
    }

    /**
     * The first page of running quests; the screen shows the first of them.
     */
    private fun getAdventures() {
        scope.launch {
            try {
                val adventures = adventureRepository.getActiveAdventures(0, QuestListViewModel.LIMIT)
                view?.showAdventures(adventures)
            } catch (error: Exception) {
                showError(error)
            }
        }
    }

    private fun showCredit(credit: Credit) {
        view?.showCredit(credit, credit.balance < 0)
    }

    private fun showSettlement(settlement: SettlementInfoState) {
        view?.showSettlementType(settlement.settlementType)
        if (settlement.settlementType == SettlementType.ON_DEMAND) view?.showOnDemand()
        if (settlement.bankingInfo == null) view?.disableSettlement()
    }

    private fun showError(error: Throwable) {
        view?.showError(errorParser.parse(error))
    }

    private fun <T> Single<T>.onMain(): Single<T> =
            subscribeOn(useCaseExecutor.scheduler).observeOn(postExecutionThread.scheduler)

    private fun Completable.onMain(): Completable =
            subscribeOn(useCaseExecutor.scheduler).observeOn(postExecutionThread.scheduler)
}
