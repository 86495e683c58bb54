package app.setting

import android.view.View
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.ZoneConfig

/**
 * Binds a toggle row (item_toggle_zone): title and switch; the row being sent shows progress and
 * cannot be switched again. Switching marks the row as loading and tells the adapter's listener.
 */
class ToggleZoneBinder(private val adapter: ZoneConfigAdapter) : (View, ZoneConfig) -> Unit {
    override fun invoke(view: View, zoneConfig: ZoneConfig) {
        val toggle = zoneConfig as ZoneConfig.ToggleZoneConfig
        val isLoading = adapter.loadingZoneConfig == zoneConfig
        view.findViewById<TextView>(R.id.textview_togglezone_title)!!.text = toggle.title
        view.findViewById<ProgressBar>(R.id.progressbar_togglezone)!!.visibility = if (isLoading) View.VISIBLE else View.GONE
        val switch = view.findViewById<Switch>(R.id.switch_togglezone)!!
        // Cleared first, so setting the bound state does not count as a switch.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = toggle.isEnabled
        switch.isEnabled = !isLoading
        switch.setOnCheckedChangeListener { _, isChecked ->
            adapter.setZoneLoading(zoneConfig)
            adapter.onZoneSelected(zoneConfig, isChecked)
        }
    }
}

/** Binds a label row (item_edit_zone): title and value. */
object ZoneLabelBinder : (View, ZoneConfig) -> Unit {
    override fun invoke(view: View, zoneConfig: ZoneConfig) {
        view.findViewById<TextView>(R.id.textview_editzone_title)!!.text = zoneConfig.title
        view.findViewById<TextView>(R.id.textview_editzone_value)!!.text = (zoneConfig as? ZoneConfig.LabelZoneConfig)?.value
    }
}
