package app.setting

import model.LineOptOutSpecs
import taxi.tap30.driver.core.entity.CarCategory
import taxi.tap30.driver.core.entity.ZoneConfig

/**
 * The settings screen as [SettingPresenter] drives it; the switches call the presenter back.
 */
interface SettingView {

    fun showVibrate(isEnabled: Boolean)

    fun showVoiceCommand(isEnabled: Boolean, isMale: Boolean)

    fun showFloatingWidget(isEnabled: Boolean)

    /** While the threshold loads or saves. */
    fun showPositiveCreditLoading(isLoading: Boolean)

    fun showPositiveCredit(isEnabled: Boolean)

    fun showCarCategoryLoading(isLoading: Boolean)

    fun showCarCategory(carCategory: CarCategory)

    /** The LINE choice; choosing it runs [onLineSelected]. */
    fun showLineCarCategories(onLineSelected: () -> Unit)

    /** The reasons for leaving LINE, read when the driver opens them; null until they are loaded. */
    fun showOptOutSpecs(optOutSpecs: () -> LineOptOutSpecs?)

    /** While the switch to LINE is sent. */
    fun showLineCarCategoryUpdating(isUpdating: Boolean)

    fun showZoneConfigs(zoneConfigs: List<ZoneConfig>)

    /** While a zone toggle is sent. */
    fun showZoneConfigUpdating(isUpdating: Boolean)

    fun showError(message: String)
}
