/*
 * Wires SettingPresenter to the settings layout: the presenter is attached while the view is
 * attached and told when the screen is destroyed. It calls the show methods, which set switches,
 * progress views and texts; each switch change and tap goes back to a presenter method. Zone rows
 * live in a RecyclerView whose adapter reports toggles to the presenter.
 */
package taxi.tap30.driver.ui.controller

import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.setting.SettingPresenter
import app.setting.SettingView
import app.setting.ZoneConfigAdapter
import model.LineOptOutSpecs
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.CarCategory
import taxi.tap30.driver.core.entity.ServiceCategoryType
import taxi.tap30.driver.core.entity.ZoneConfig
import usecase.GetPositiveCreditThreshold
import usecase.UpdatePositiveCreditThreshold

/**
 * The driver's settings as [SettingPresenter] shows them: the switches kept on the device, the
 * positive-credit rule, the car category with the LINE choice, and the zone list.
 */
class SettingController : ScreenController(), SettingView {

    override val layoutId = R.layout.controller_setting

    /**
     * Lazy, so component, which needs an attached activity, is first read in onViewCreated; both
     * credit use cases share one driver repository.
     */
    private val presenter by lazy {
        val driverRepository = component.appDependencies().driverRepository
        SettingPresenter(component.zoneConfigRepository(), component.errorParser(), component.appDependencies().userSettingsStore,
            GetPositiveCreditThreshold(driverRepository, component.useCaseExecutor(), component.postExecutionThread()),
            UpdatePositiveCreditThreshold(driverRepository, component.useCaseExecutor(), component.postExecutionThread()),
            driverRepository)
    }

    private val zones by lazy {
        // Toggle callbacks are expected only for ToggleZoneConfig zones; the cast throws on any
        // other kind.
        ZoneConfigAdapter { zone, enabled -> presenter.updateZoneConfig(zone as ZoneConfig.ToggleZoneConfig, enabled) }
    }

    /**
     * The presenter loads nothing for show-origin, so its switch starts from the stored value.
     */
    override fun onViewCreated(view: View) {
        toggle(R.id.setting_show_origin, presenter.userSettingsStore.isShowingOriginInRideProposal, presenter::showOrigin)
        view.findViewById<RecyclerView>(R.id.setting_zones)!!.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = zones
        }
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // The presenter holds this screen only between here and onDetach, and calls the show
        // methods in that time.
        presenter.onViewAttached(this)
    }

    override fun onDetach(view: View) {
        presenter.onViewDetached()
        super.onDetach(view)
    }

    override fun onDestroy() {
        // Reading presenter here builds it if the screen never used it.
        presenter.onDestroyed()
        super.onDestroy()
    }

    /**
     * Shows [isChecked] on the switch [id] without counting it as the driver's; the driver's
     * switches go to [onChange].
     */
    private fun toggle(id: Int, isChecked: Boolean, onChange: (Boolean) -> Unit) =
        screenView.findViewById<Switch>(id)!!.run {
            // Removing the listener first keeps the programmatic set from reaching onChange, e.g.
            // showVibrate(true) doesn't call enableVibrate(true) back.
            setOnCheckedChangeListener(null)
            this.isChecked = isChecked
            setOnCheckedChangeListener { _, checked -> onChange(checked) }
        }

    private fun progress(id: Int, isLoading: Boolean) {
        // GONE rather than INVISIBLE, so hidden spinners take no space.
        screenView.findViewById<View>(id)!!.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun showVibrate(isEnabled: Boolean) = toggle(R.id.setting_vibrate, isEnabled, presenter::enableVibrate)

    override fun showVoiceCommand(isEnabled: Boolean, isMale: Boolean) {
        toggle(R.id.setting_voice_command, isEnabled, presenter::enableVoiceCommand)
        // Voice-command state arrives in one call that sets both the enable switch and the
        // male-voice switch.
        toggle(R.id.setting_male_voice, isMale, presenter::updateVoiceCommandSex)
    }

    override fun showFloatingWidget(isEnabled: Boolean) =
        toggle(R.id.setting_floating_widget, isEnabled, presenter::setFloatingWidgetEnabled)

    /** The switch waits while the rule is read or sent. */
    override fun showPositiveCreditLoading(isLoading: Boolean) {
        progress(R.id.setting_positive_credit_progress, isLoading)
        // Disabling the switch while loading keeps the driver from sending a second change before
        // the first answer.
        screenView.findViewById<View>(R.id.setting_positive_credit)!!.isEnabled = !isLoading
    }

    override fun showPositiveCredit(isEnabled: Boolean) =
        toggle(R.id.setting_positive_credit, isEnabled, presenter::updatePositiveCredit)

    override fun showCarCategoryLoading(isLoading: Boolean) = progress(R.id.setting_car_category_progress, isLoading)

    /** On LINE the driver is offered to leave it instead of choosing it. */
    override fun showCarCategory(carCategory: CarCategory) {
        text(R.id.setting_car_category, string(R.string.setting_car_category, carCategory.title))
        val onLine = carCategory.serviceCategoryType == ServiceCategoryType.LINE
        // LINE hides the join button and shows the leave one; any other category does the reverse.
        screenView.findViewById<View>(R.id.setting_line)!!.visibility = if (onLine) View.GONE else View.VISIBLE
        screenView.findViewById<View>(R.id.setting_leave_line)!!.visibility = if (onLine) View.VISIBLE else View.GONE
    }

    override fun showLineCarCategories(onLineSelected: () -> Unit) {
        button(R.id.setting_line, string(R.string.setting_line), onLineSelected)
    }

    /** Leaving LINE lists the reasons; the one chosen is sent with the specs' ticket. */
    override fun showOptOutSpecs(optOutSpecs: () -> LineOptOutSpecs?) {
        val reasons = screenView.findViewById<ViewGroup>(R.id.setting_opt_out_reasons)!!
        screenView.findViewById<View>(R.id.setting_leave_line)!!.setOnClickListener {
            // A null result from the specs supplier makes the tap do nothing.
            val specs = optOutSpecs() ?: return@setOnClickListener
            // Cleared before filling, so repeated taps don't stack duplicate reason lists.
            reasons.removeAllViews()
            specs.reasons.forEach { reason ->
                reasons.addView(TextView(activity).apply {
                    text = reason.title
                    setTextColor(resources.getColor(R.color.splash_text, null))
                    setPadding(24, 24, 24, 24)
                    setOnClickListener {
                        // The list is removed before the request, so a second reason can't be
                        // tapped.
                        reasons.removeAllViews()
                        presenter.updateToNormalCarCategory(reason, specs.ticketId)
                    }
                })
            }
        }
    }

    override fun showLineCarCategoryUpdating(isUpdating: Boolean) {
        screenView.findViewById<View>(R.id.setting_line)!!.isEnabled = !isUpdating
        screenView.findViewById<View>(R.id.setting_leave_line)!!.isEnabled = !isUpdating
    }

    override fun showZoneConfigs(zoneConfigs: List<ZoneConfig>) = zones.update(ZoneConfigAdapter.mapZonesToAdapterItem(zoneConfigs))

    /** The row being sent shows its own progress until the answer comes. */
    override fun showZoneConfigUpdating(isUpdating: Boolean) {
        // isUpdating true changes nothing here; false passes null to setZoneLoading to clear the
        // row's progress.
        if (!isUpdating) zones.setZoneLoading(null)
    }
}
