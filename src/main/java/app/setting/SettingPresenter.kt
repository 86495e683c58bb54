/*
 * Drives a settings screen. On initialization it starts independent loads for zone configs,
 * vibrate, voice command, positive credit, floating widget, opt-out specs and car categories, and
 * later forwards the user's toggles to the settings store or repositories. Most view updates are
 * handed to defer as action objects built with this presenter. Coroutine work wraps repository
 * calls in runCatching inside onBg, so failures come back as Result values instead of being
 * thrown. The loads and updates fill the shared zoneConfigs and lineOptOutSpecs, while positive
 * credit uses subscriptions registered through addSubscription.
 */
package app.setting

import presentation.BasePresenter
import usecase.GetPositiveCreditThreshold
import usecase.UpdatePositiveCreditThreshold
import errors.ErrorParser
import model.LineOptOutSpecs
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.data.repository.DriverRepository
import app.data.repository.UserSettingsStore
import app.data.repository.ZoneConfigRepository
import taxi.tap30.driver.core.api.LineOptOutReason
import taxi.tap30.driver.core.entity.CarCategory
import taxi.tap30.driver.core.entity.PositiveCreditThreshold
import taxi.tap30.driver.core.entity.ZoneConfig

class SettingPresenter(
    val zoneConfigRepository: ZoneConfigRepository,
    val errorParser: ErrorParser,
    val userSettingsStore: UserSettingsStore,
    private val getPositiveCreditThreshold: GetPositiveCreditThreshold,
    private val updatePositiveCreditThreshold: UpdatePositiveCreditThreshold,
    val driverRepository: DriverRepository,
) : BasePresenter<SettingView>() {

    /**
     * Accessing this before a load or an update succeeds throws UninitializedPropertyAccessException.
     */
    lateinit var zoneConfigs: List<ZoneConfig>

    /**
     * Set only after the opt-out reasons load succeeds; null until then.
     */
    var lineOptOutSpecs: LineOptOutSpecs? = null

    override fun onInitialized() {
        super.onInitialized()
        loadZoneConfig()
        loadVibrate()
        loadVoiceCommand()
        loadPositiveCredit()
        loadFloatingWidget()
        showOptOutSpecs()
        getCarCategory()
        showLineCarCategories()
        loadCarCategories()
    }

    private fun showOptOutSpecs() {
        defer(ShowOptOutSpecsAction(this))
    }

    private fun loadZoneConfig() {
        launch { ZoneConfigLoader(this@SettingPresenter, this).loadZoneConfig() }
    }

    private fun showLineCarCategories() {
        defer(ShowLineCarCategoriesAction(this))
    }

    private fun loadCarCategories(): Job = launch {
        CarCategoryUpdatesCollector(this@SettingPresenter, this).collect()
    }

    /**
     * Fetches the opt-out reasons first and the selected category second, so lineOptOutSpecs is
     * set before any CarCategoryLoaded action is deferred.
     */
    internal fun getCarCategory() {
        async {
            defer(CarCategoryLoadingStarted)
            val lineOptOutReasons = onBg { kotlin.runCatching { driverRepository.getLineOptOutReasons() } }
            if (lineOptOutReasons.isFailure) {
                lineOptOutReasons.exceptionOrNull()?.printStackTrace()
                // Retry the whole load after a short pause
                delay(3000)
                // Each failed attempt waits 3000 ms and starts a new attempt, which defers
                // CarCategoryLoadingStarted again, so attempts repeat until the reasons load
                // succeeds.
                getCarCategory()
                return@async
            }
            // Reached only when the result is a success, so getOrNull returns the loaded value
            // here.
            lineOptOutSpecs = lineOptOutReasons.getOrNull()!!
            // A failure here reports CarCategoryLoadFailed once and is not retried, unlike the
            // opt-out reasons load above.
            onBg { runCatching { driverRepository.getSelectedCarCategory() } }
                .onSuccess {
                defer(CarCategoryLoaded(it, this@SettingPresenter))
            }.onFailure {
                it.printStackTrace()
                defer(CarCategoryLoadFailed(it, this@SettingPresenter))
            }
        }
    }

    fun showCarCategory(
        carCategory: CarCategory,
    ) {
        defer(ShowCarCategoryAction(this, carCategory))
    }

    private fun loadFloatingWidget() {
        defer(ShowFloatingWidgetAction(this))
    }

    private fun loadVoiceCommand() {
        defer(LoadVoiceCommandAction(this))
    }

    private fun loadVibrate() {
        defer(LoadVibrateAction(this))
    }


    /**
     * Loading-started and loading-finished actions bracket the subscription, so the finished
     * action runs after either the loaded or the failed handler.
     */
    private fun loadPositiveCredit() {
        addSubscription(getPositiveCreditThreshold.execute(null)
            .doOnSubscribe(PositiveCreditLoadingStarted(this))
            .doFinally(PositiveCreditLoadingFinished(this))
            .subscribe(PositiveCreditLoaded(this), PositiveCreditLoadFailed(this)))
    }

    fun enableVibrate(enable: Boolean) {
        userSettingsStore.setEnableVibrate(enable)
    }

    fun enableVoiceCommand(isEnable: Boolean) {
        userSettingsStore.setVoiceCommandEnable(isEnable)
    }

    fun setFloatingWidgetEnabled(isEnable: Boolean) {
        userSettingsStore.setFloatingWidgetEnabled(isEnable)
    }

    fun showOrigin(showing: Boolean) {
        userSettingsStore.setShowingOriginInRideProposal(showing)
    }

    /**
     * The failure handler receives the negation of the requested value, so a request for true
     * hands false to PositiveCreditUpdateFailed.
     */
    fun updatePositiveCredit(paidCreditThresholdCheck: Boolean) {
        addSubscription(updatePositiveCreditThreshold.execute(PositiveCreditThreshold(paidCreditThresholdCheck))
            .doOnSubscribe(PositiveCreditUpdateStarted(this))
            .doFinally(PositiveCreditUpdateFinished(this))
            .subscribe(PositiveCreditUpdated, PositiveCreditUpdateFailed(this, !paidCreditThresholdCheck)))
    }

    fun updateToLineCarCategory() {
        launch { UpdateToLineCarCategory(this@SettingPresenter, this).updateToLineCarCategory() }
    }

    /** Leaves LINE for the normal category; the new category comes through the category changes. */
    fun updateToNormalCarCategory(reason: LineOptOutReason, ticketId: String) {
        launch {
            defer(BeginUpdate)
            // Only failures are handled here; on success the new category is not set by this
            // method.
            onBg { runCatching { driverRepository.selectNormalCarCategory(reason, ticketId) } }.onFailure {
                it.printStackTrace()
                defer { showError(errorParser.parse(it)) }
            }
            // Deferred on both paths, after any error, so the updating indicator is cleared
            // whether or not the switch succeeded.
            defer { showLineCarCategoryUpdating(false) }
        }
    }

    fun updateVoiceCommandSex(isMale: Boolean) {
        userSettingsStore.setMaleVoiceCommand(isMale)
    }

    fun updateZoneConfig(config: ZoneConfig.ToggleZoneConfig, enabled: Boolean) {
        launch {
            defer(ZoneConfigUpdateStarted(this@SettingPresenter))
            val result =
                onBg { runCatching { zoneConfigRepository.updateZoneConfig(config, enabled) } }
            result.onSuccess {
                // A successful update also assigns the lateinit list, so zoneConfigs becomes
                // readable even if the initial load failed.
                zoneConfigs = it
                defer(ZoneConfigLoaded(it))
            }.onFailure {
                defer(ZoneConfigUpdateFailed(it, this@SettingPresenter))
                it.printStackTrace()
            }
            // Deferred after either outcome, so the finished action always follows the started
            // one.
            defer(ZoneConfigUpdateFinished)
        }
    }

}
