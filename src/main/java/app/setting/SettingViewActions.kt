/*
 * Each class wraps one SettingView update with the data it needs, so the presenter and its
 * routines can build the update now and apply it to a view later. Instances holding the presenter
 * read its state, such as settings store values, the opt-out specs or the zone list, only when
 * invoked. The objects carry no data and are shared.
 */
package app.setting

import taxi.tap30.driver.core.entity.CarCategory
import taxi.tap30.driver.core.entity.ZoneConfig

// What the presenter and its routines hand to defer: each runs on the attached view.

class LoadVibrateAction(private val presenter: SettingPresenter) : (SettingView) -> Unit {
    override fun invoke(view: SettingView) = view.showVibrate(presenter.userSettingsStore.isEnableVibrate)
}

class LoadVoiceCommandAction(private val presenter: SettingPresenter) : (SettingView) -> Unit {
    /**
     * Reads both the enabled flag and the male-voice flag at invocation and hands them to the view
     * in one call.
     */
    override fun invoke(view: SettingView) = view.showVoiceCommand(
        presenter.userSettingsStore.isVoiceCommandEnable,
        presenter.userSettingsStore.isMaleVoiceCommand
    )
}

class ShowFloatingWidgetAction(private val presenter: SettingPresenter) : (SettingView) -> Unit {
    override fun invoke(view: SettingView) = view.showFloatingWidget(presenter.userSettingsStore.isFloatingWidgetEnabled)
}

class ShowLineCarCategoriesAction(private val presenter: SettingPresenter) : (SettingView) -> Unit {
    /**
     * The callback is built here but runs only when the driver picks LINE, and it calls
     * updateToLineCarCategory at that point.
     */
    override fun invoke(view: SettingView) = view.showLineCarCategories { presenter.updateToLineCarCategory() }
}

class ShowOptOutSpecsAction(private val presenter: SettingPresenter) : (SettingView) -> Unit {
    /**
     * Hands the view a getter rather than a value, so specs loaded after this action runs still
     * reach it when read.
     */
    override fun invoke(view: SettingView) = view.showOptOutSpecs { presenter.lineOptOutSpecs }
}

object CarCategoryLoadingStarted : (SettingView) -> Unit {
    /**
     * One shared instance is enough because it carries no data; CarCategoryLoaded and
     * CarCategoryLoadFailed turn the indicator off.
     */
    override fun invoke(view: SettingView) = view.showCarCategoryLoading(true)
}

/** The loaded category is shown the way later changes are, through the presenter. */
class CarCategoryLoaded(private val carCategory: CarCategory, private val presenter: SettingPresenter) : (SettingView) -> Unit {
    override fun invoke(view: SettingView) {
        view.showCarCategoryLoading(false)
        presenter.showCarCategory(carCategory)
    }
}

class CarCategoryLoadFailed(private val throwable: Throwable, private val presenter: SettingPresenter) : (SettingView) -> Unit {
    override fun invoke(view: SettingView) {
        // Stops the spinner first, so a failed load does not leave it running beside the error.
        view.showCarCategoryLoading(false)
        view.showError(presenter.errorParser.parse(throwable))
    }
}

class ShowCarCategoryAction(presenter: SettingPresenter, private val carCategory: CarCategory) : (SettingView) -> Unit {
    override fun invoke(view: SettingView) = view.showCarCategory(carCategory)
}

object BeginUpdate : (SettingView) -> Unit {
    override fun invoke(view: SettingView) = view.showLineCarCategoryUpdating(true)
}

/** The new category itself comes through the category changes. */
class UpdateSucceeded(routine: UpdateToLineCarCategory) : (SettingView) -> Unit {
    override fun invoke(view: SettingView) = view.showLineCarCategoryUpdating(false)
}

class UpdateFailed(private val throwable: Throwable, private val routine: UpdateToLineCarCategory) : (SettingView) -> Unit {
    override fun invoke(view: SettingView) {
        view.showLineCarCategoryUpdating(false)
        // The error parser is reached through the routine's presenter, because this action holds
        // no presenter of its own.
        view.showError(routine.presenter.errorParser.parse(throwable))
    }
}

class ZoneConfigLoaded(private val zoneConfigs: List<ZoneConfig>) : (SettingView) -> Unit {
    override fun invoke(view: SettingView) = view.showZoneConfigs(zoneConfigs)
}

class ZoneConfigLoadFailed(private val throwable: Throwable, private val loader: ZoneConfigLoader) : (SettingView) -> Unit {
    /**
     * Shows only the error; any zone list already on screen is left as it was.
     */
    override fun invoke(view: SettingView) = view.showError(loader.presenter.errorParser.parse(throwable))
}

class ZoneConfigUpdateStarted(presenter: SettingPresenter) : (SettingView) -> Unit {
    override fun invoke(view: SettingView) = view.showZoneConfigUpdating(true)
}

/** Shows the last list again, so the flipped toggle goes back. */
class ZoneConfigUpdateFailed(private val throwable: Throwable, private val presenter: SettingPresenter) : (SettingView) -> Unit {
    override fun invoke(view: SettingView) {
        view.showError(presenter.errorParser.parse(throwable))
        view.showZoneConfigs(presenter.zoneConfigs)
    }
}

object ZoneConfigUpdateFinished : (SettingView) -> Unit {
    /**
     * Clears the indicator that ZoneConfigUpdateStarted set; nothing here depends on whether the
     * update succeeded.
     */
    override fun invoke(view: SettingView) = view.showZoneConfigUpdating(false)
}
