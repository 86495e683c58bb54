/*
 * Drives the driver's revenue screen: it shows credit balance, settlement type, banking account,
 * quests and traversed distance, and opens the related sub-screens. Data flows in from the
 * injected RevenuePresenter through the RevenueView callbacks and from a Koin-provided
 * TraversedDistanceViewModel through an observer. Clicks go either to the presenter or straight to
 * navigation via pushController or the Navigator. The presenter's lifetime is tied to this
 * controller through RevenuePresenterLoaderDelegate, whose initialize, attachView, detachView and
 * destroy calls follow the controller's own lifecycle hooks. Child screens report back through the
 * EditIban and Credit listener callbacks, which trigger a reload.
 */
package taxi.tap30.driver.ui.controller

import extensions.applyFont
import extensions.gone
import extensions.setUpErrorMode
import persian.toPersianDigits
import extensions.visible
import extensions.visibleBy
import routing.RouterDialogPushOptions
import routing.RouterPushOptions
import app.quest.QuestMappingKt
import app.di.ComponentBuilder
import app.navigation.RouterHolder
import app.ui.bindings.RevenueRefreshListener
import app.ui.bindings.TraversedDistanceClickListener
import app.ui.bindings.RevenuePresenterLoaderDelegate
import app.ui.bindings.RevenueViewModelStoreOwnerProvider
import app.ui.bindings.TraversedDistancePreviewObserver
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import contract.RevenueView
import butterknife.BindColor
import butterknife.BindView
import butterknife.BindViews
import butterknife.OnClick
import base.BaseController
import card.TraversedDistanceViewModel
import questcard.QuestViewModel
import extensions.getString
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import di.RevenueComponentBuilder
import component.RevenueComponent
import org.koin.androidx.viewmodel.ViewModelParameters
import org.koin.androidx.viewmodel.getViewModel
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.Adventure
import taxi.tap30.driver.core.entity.Bank
import taxi.tap30.driver.core.entity.BankingInfo
import taxi.tap30.driver.core.entity.Credit
import taxi.tap30.driver.core.entity.SettlementInfoState
import taxi.tap30.driver.core.entity.SettlementType
import taxi.tap30.driver.feature.adventure.list.QuestCardView
import taxi.tap30.driver.feature.adventure.list.QuestMissionView
import taxi.tap30.driver.ui.widget.CardItemView
import taxi.tap30.ui.snackbar.TopSnackBar
import taxi.tap30.ui.snackbar.TopSnackBarBuilder
import navigation.Navigator
import presentation.RevenuePresenter
import factories.PresenterFactory
import javax.inject.Inject

/**
 * Acts as the presenter's view and as the listener for the IBAN editor and credit screens, so
 * those children can call back into this controller after they finish.
 */
class RevenueController : BaseController<RevenueComponent>(), RevenueView, EditIbanController.Listener, CreditController.Listener {
    /**
     * Called by the credit screen opened in openCredit; it asks the presenter for fresh credit
     * info rather than changing the shown balance here.
     */
    override fun onCreditUpdate() {
       presenter.getCreditInfo()
    }

    /**
     * Created once with the controller, so it outlives each view; it is initialized in
     * onCreateView, attached and detached with the view, and destroyed in onDestroy.
     */
    private val presenterLoaderDelegate = RevenuePresenterLoaderDelegate()

    override val layoutId = R.layout.controller_revenue

    /**
     * Filled by injectDependencies; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var navigator: Navigator

    @Inject lateinit var presenter: RevenuePresenter

    /**
     * Used only to apply the font; withdrawTextView and increaseCreditTextView are also bound
     * singly below, so the same views are reached both ways.
     */
    @BindViews(R.id.creditTitleTextView, R.id.increaseCreditTextView, R.id.withdrawTextView)
    lateinit var textsTextView: List<TextView>

    @BindView(R.id.withdrawProgressBar)
    lateinit var withdrawProgressBar: ProgressBar

    @BindView(R.id.revenueTraversedDistanceTitle)
    lateinit var revenueTraversedDistanceTitle: TextView

    @BindView(R.id.revenueTraversedDistanceDescription)
    lateinit var revenueTraversedDistanceDescription: TextView

    @BindView(R.id.revenueTraversedDistanceValue)
    lateinit var revenueTraversedDistanceValue: TextView

    @BindView(R.id.progressBar)
    lateinit var progressBar: MaterialProgressBar

    @BindView(R.id.increaseCredit)
    lateinit var increaseCredit: CardView

    @BindView(R.id.revenueTraversedDistanceContainer)
    lateinit var revenueTraversedDistanceContainer: CardView

    @BindView(R.id.creditTextView)
    lateinit var creditTextView: TextView

    @BindView(R.id.settlementCardItemView)
    lateinit var settlementCardItemView: CardItemView

    @BindView(R.id.withdrawTextView)
    lateinit var withdrawTextView: TextView

    @BindView(R.id.withdrawView)
    lateinit var withdrawView: CardView

    @BindView(R.id.swipeRefreshLayout)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.bankingAccountCardItemView)
    lateinit var bankingAccountCardItemView: CardItemView

    @BindView(R.id.missionsCardItemView)
    lateinit var missionsCardItemView: CardItemView

    @BindView(R.id.multiQuestView)
    lateinit var multiQuestView: ConstraintLayout

    @BindView(R.id.singleQuestView)
    lateinit var singleQuestView: QuestCardView

    @BindView(R.id.questMissionView)
    lateinit var questMissionView: QuestMissionView

    @JvmField @BindColor(R.color.blue)
    var blueColor: Int = 0

    @JvmField @BindColor(R.color.red)
    var redColor: Int = 0

    @JvmField @BindColor(R.color.gray)
    var grayColor: Int = 0

    @JvmField @BindColor(R.color.white)
    var whiteColor: Int = 0

    @BindView(R.id.creditCurrencyTextView)
    lateinit var creditCurrencyTextView: TextView

    @BindView(R.id.increaseCreditTextView)
    lateinit var increaseCreditTextView: TextView

    /**
     * Holds the snackbar currently shown so showError can dismiss it before showing another and
     * dispose can dismiss it when the controller goes away.
     */
    private var snackBar: TopSnackBar? = null

    /**
     * Stays null until showAdventures gets a non-empty list; onQuestClicked does nothing while it
     * is null.
     */
    private var selectedAdventure: Adventure? = null

    override fun onDetach(view: View) {
        // The delegate is detached before the base class tears down the view, mirroring onAttach,
        // where it is attached only after super.onAttach.
        presenterLoaderDelegate.detachView()
        super.onDetach(view)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        presenterLoaderDelegate.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        // Runs after super.onCreateView, so the view already exists; presenterFactory is passed as
        // it stands and may still be null.
        presenterLoaderDelegate.initialize(this, presenterFactory)
        return view
    }

    override fun onDestroy() {
        presenterLoaderDelegate.destroy(this)
        super.onDestroy()
    }

    /**
     * Public and nullable so callers can set it before the view is created; it is read only in
     * onCreateView.
     */
    var presenterFactory: PresenterFactory<RevenuePresenter>? = null

    /**
     * Lazy, so the view model is looked up on first use in onViewCreated, using the store owner
     * that RevenueViewModelStoreOwnerProvider supplies for this controller.
     */
    private val traversedDistanceViewModel: TraversedDistanceViewModel by lazy { getKoin().getViewModel(ViewModelParameters(TraversedDistanceViewModel::class, this, from = RevenueViewModelStoreOwnerProvider(this))) }

    override fun injectDependencies(component: RevenueComponent) {
        component.injectTo(this)
    }

    override fun dispose() {
        super.dispose()
        snackBar?.dismiss()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Views are set up before observation starts, so a preview delivered right away finds
        // fonts, icons and the refresh listener in place.
        initViews()
        traversedDistanceViewModel.observe(this, TraversedDistancePreviewObserver(this))

    }

    /**
     * Each read builds a new RevenueComponentBuilder from the current applicationContext.
     */
    override val componentBuilder: ComponentBuilder<RevenueComponent, *>
        get() = RevenueComponentBuilder(applicationContext)

    private fun initViews() {
        assignTextsFonts()
        useMaterialIcons()
        swipeRefreshLayout.setOnRefreshListener(RevenueRefreshListener(this))
    }

    private fun assignTextsFonts() {
        textsTextView.forEach { it.applyFont() }
        creditTextView.applyFont()
    }

    private fun useMaterialIcons() {
        // resources!! throws if the controller has no resources; each icon goes in the end (right)
        // drawable slot and keeps its intrinsic size.
        withdrawTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                VectorDrawableCompat.create(resources!!, R.drawable.ic_withdraw, null), null)
        increaseCreditTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                VectorDrawableCompat.create(resources!!, R.drawable.ic_increase_credit, null), null)
    }

    @OnClick(R.id.revenueDetailsCardItemView)
    fun onRevenueDetailsClicked() {
        openRevenueDetails()
    }

    @OnClick(R.id.bankingAccountCardItemView)
    fun onBankingAccountClicked() {
        presenter.onBankingAccountClicked()
    }

    @OnClick(R.id.missionsCardItemView)
    fun onQuestsListClicked() {
        openQuests()
    }

    /**
     * Both quest layouts share this handler and open the adventure saved in selectedAdventure.
     */
    @OnClick(R.id.multiQuestView, R.id.singleQuestView)
    fun onQuestClicked() {
        selectedAdventure?.let { openQuestDetails(it) }
    }

    @OnClick(R.id.daysHistoryCardView)
    fun onTransactionsSectionClicked() {
        openTransactions()
    }

    @OnClick(R.id.increaseCredit)
    fun onIncreaseCreditClicked() = openCredit()

    private fun openCredit() {
        // Passing this registers the controller as the credit screen's listener, which is how
        // onCreditUpdate gets called.
        CreditController.create(this).let {
            pushController(it, RouterPushOptions(false), RouterPushOptions(false))
        }
    }

    private fun openTransactions() {
        TransactionsController().let {
            pushController(it, RouterPushOptions(false), RouterPushOptions(false))
        }
    }

    private fun openRevenueDetails() {
        RevenueDetailsController().let { pushController(it, RouterPushOptions(false), RouterPushOptions(false)) }
    }

    private fun openQuestDetails(adventure: Adventure) {
        navigator.adventureNavigator.openQuestDetails(RouterHolder(router), adventure)
    }

    private fun openQuests() {
        navigator.adventureNavigator.openQuests(RouterHolder(router))
    }

    @OnClick(R.id.settlementCardItemView)
    fun onSettlementSettingsClicked() {
        presenter.onSettlementConfigClicked()
    }

    override fun showSettlementType(settlementType: SettlementType) {
        // The when covers both SettlementType values; each getString result is forced with !!, so
        // a null string throws.
        val settlementTypeText = when (settlementType) {
            SettlementType.DAILY -> getString(R.string.settlement_option_daily)!!
            SettlementType.ON_DEMAND -> getString(R.string.settlement_option_on_demand)!!
        }

        settlementCardItemView.setToolsText(settlementTypeText)
        // The tools text is blue for both settlement types.
        settlementCardItemView.setToolsColor(blueColor)
    }

    @OnClick(R.id.withdrawView)
    fun onWithdrawClicked() {
        presenter.onWithdrawClicked()
    }

    /**
     * The isRed flag comes from the caller: true paints the balance, currency and increase button
     * red; false gives gray text on a blue button.
     */
    override fun showCredit(credit: Credit, isRed: Boolean) {
        // The balance is shown in Persian digits, so a balance of 1500 appears with Persian
        // numerals rather than Latin ones.
        creditTextView.text = credit.balance.toPersianDigits()

        if (isRed) {
            creditTextView.setTextColor(redColor)
            creditCurrencyTextView.setTextColor(redColor)
            increaseCredit.setCardBackgroundColor(redColor)
        } else {
            creditTextView.setTextColor(grayColor)
            creditCurrencyTextView.setTextColor(grayColor)
            increaseCredit.setCardBackgroundColor(blueColor)
        }
    }

    fun showTraversedDistance(preview: TraversedDistanceViewModel.Preview.TraversedDistance) {
        // Each call makes the container visible again and replaces its click listener, so repeated
        // previews leave just one listener.
        revenueTraversedDistanceContainer.visible()
        revenueTraversedDistanceTitle.setText(preview.previewTitle)
        revenueTraversedDistanceValue.text = preview.distance.toString().toPersianDigits()
        revenueTraversedDistanceDescription.setText(preview.previewDescription)

        revenueTraversedDistanceContainer.setOnClickListener(TraversedDistanceClickListener(this))
    }

    fun hideTraversedDistance() {
        revenueTraversedDistanceContainer.gone()
    }

    /**
     * While loading, the spinner replaces the label and the withdraw card is disabled to block
     * repeated taps; false restores the label and re-enables the card.
     */
    override fun showWithdrawLoading(isLoading: Boolean) {
        withdrawProgressBar.visibleBy(isLoading)
        withdrawTextView.visibleBy(!isLoading)
        withdrawView.isEnabled = !isLoading
    }

    override fun showSuccessDialog() {
        val title = getString(R.string.congrats)!!
        val message = getString(R.string.withdraw_success_)!!
        val buttonText = getString(R.string.ok)!!
        // The dialog uses dialog push options for both arguments, and only its own button
        // dismisses it.
        pushController(
                NoticeDialogController.create(NoticeDialogController.Companion.Style.Success,
                        R.drawable.ic_tick, title, message,
                        NoticeDialogController.Companion.Button(buttonText)),
                RouterDialogPushOptions(false),
                RouterDialogPushOptions(false)
        )
    }

    override fun showErrorDialog(errorMessage: String) {
        val title = getString(R.string.error)!!
        val buttonText = getString(R.string.ok)!!
        // Same dialog as the success case, but with error style and icon and the message passed in
        // by the caller.
        pushController(
                NoticeDialogController.create(NoticeDialogController.Companion.Style.Error,
                        R.drawable.ic_error, title, errorMessage,
                        NoticeDialogController.Companion.Button(buttonText)),
                RouterDialogPushOptions(false),
                RouterDialogPushOptions(false)
        )
    }

    override fun showLoading() {
        progressBar.visible()
    }

    override fun hideLoading() {
        progressBar.gone()
    }

    override fun showOnDemand() {
        // Only reveals the withdraw card; nothing in this controller hides it again.
        withdrawView.visible()
    }

    /**
     * The settlement card is hidden and the banking account card is shown in its place.
     */
    override fun disableSettlement() {
        settlementCardItemView.gone()
        bankingAccountCardItemView.visible()
    }

    override fun showBankingAccountLoading() {
        bankingAccountCardItemView.showLoading()
    }

    override fun hideBankingAccountLoading() {
        bankingAccountCardItemView.hideLoading()
    }

    override fun showSettlementConfigLoading() {
        settlementCardItemView.showLoading()
    }

    override fun hideSettlementConfigLoading() {
        settlementCardItemView.hideLoading()
    }

    // Only the first adventure is shown; with more than one, the multi-quest card is used.
    override fun showAdventures(adventures: List<Adventure>) {
        // An empty list changes nothing, so a previously selected adventure and visible quest card
        // stay as they were; neither quest card is hidden here.
        adventures.takeIf { it.isNotEmpty() }?.let { adventureList ->
            selectedAdventure = adventureList[0]
            // For example, two adventures show the first on the multi-quest card, and one
            // adventure uses the single card; applicationContext!! throws if it is null.
            if (adventureList.size != 1) showMultiQuest(QuestMappingKt.toQuestViewModel(adventureList[0], applicationContext!!))
            else showSingleQuest(QuestMappingKt.toQuestViewModel(adventureList[0], applicationContext!!))
        }
    }

    /**
     * Besides filling the mission view, this restyles the missions card dark blue with white text;
     * showSingleQuest does not reset that styling.
     */
    private fun showMultiQuest(quest: QuestViewModel){
        multiQuestView.visible()
        questMissionView.setQuestData(quest)
        missionsCardItemView.setCardBackgroundColor(ContextCompat.getColor(applicationContext!!, R.color.blue_dark))
        missionsCardItemView.setToolsColor(whiteColor)
        missionsCardItemView.setTitleColor(whiteColor)
    }

    private fun showSingleQuest(quest: QuestViewModel){
        singleQuestView.visible()
        singleQuestView.setQuestData(quest)
    }

    override fun hideSwipeLoading() {
        // Ends the pull-to-refresh spinner that RevenueRefreshListener's refresh started.
        swipeRefreshLayout.isRefreshing = false
    }

    override fun showError(message: String) {
        // Dismissing the old snackbar first keeps at most one on screen; activity!! requires the
        // controller to be attached to an activity.
        snackBar?.dismiss()

        snackBar = TopSnackBarBuilder(activity!!, message)
            .showActionIcon(true)
            .setUpErrorMode(applicationContext)
            .build()

        snackBar?.show()
    }

    override fun navigateToEditIbanPage(bankingInfo: BankingInfo) {
        // Passing this makes the IBAN editor report back through onConfirmed.
        pushController(EditIbanController.create(bankingInfo, this), RouterPushOptions(false), RouterPushOptions(false))
    }

    /**
     * The confirmed state is ignored; the whole revenue data set is reloaded from the presenter
     * instead.
     */
    override fun onConfirmed(settlementInfoState: SettlementInfoState) {
        presenter.getRevenueData()
    }

    override fun navigateToSettlementSetting(banks: List<Bank>, settlementInfo: SettlementInfoState) {
        // The banks are copied into a new ArrayList for the settlement screen, and this controller
        // is passed along with them.
        pushController(SettlementConfigController.create(settlementInfo, ArrayList(banks), this),
                RouterPushOptions(false), RouterPushOptions(false))
    }

}
