/*
 * Shows zone configs in a recycler list with two row layouts: toggle zones and all other zones.
 * mapZonesToAdapterItem tags each item with view type 1 or 2, and getBinderTypes maps those same
 * numbers to layouts and binders. The adapter also tracks one zone that is loading. Setting that
 * zone redraws every row, and any new list clears it.
 */
package app.setting

import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.ZoneConfig
import ui.recycler.RecyclerAdapter
import ui.recycler.RecyclerItem
import ui.recycler.RecyclerViewBinder

class ZoneConfigAdapter(onZoneSelected: (ZoneConfig, Boolean) -> Unit) : RecyclerAdapter<ZoneConfig>(emptyList()) {
    val onZoneSelected: (ZoneConfig, Boolean) -> Unit
    /**
     * Null means no zone is marked as loading.
     */
    var loadingZoneConfig: ZoneConfig?

    companion object {
        // View type 1 is a toggle zone, 2 any other zone
        fun mapZonesToAdapterItem(zoneConfigs: List<ZoneConfig>): List<RecyclerItem<ZoneConfig>> {
            // Sized to the input because each zone yields exactly one item; for example, [toggle,
            // other] maps to view types [1, 2].
            val destination = ArrayList<RecyclerItem<ZoneConfig>>(zoneConfigs.size)

            val iterator = zoneConfigs.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                destination.add(
                    RecyclerItem(
                        item,
                        if (item is ZoneConfig.ToggleZoneConfig) {
                            1
                        } else {
                            2
                        }
                    )
                )
            }

            return destination
        }
    }

    init {
        this.onZoneSelected = onZoneSelected;
        this.loadingZoneConfig = null
    }

    /**
     * The type numbers 1 and 2 must match those from mapZonesToAdapterItem. The toggle binder is
     * given this adapter, while ZoneLabelBinder is shared as is.
     */
    override fun getBinderTypes(): List<RecyclerViewBinder<ZoneConfig>> {
        return listOf(
            RecyclerViewBinder(
                R.layout.item_toggle_zone,
                1,
                ToggleZoneBinder(this)
            ),
            RecyclerViewBinder(
                R.layout.item_edit_zone,
                2,
                ZoneLabelBinder
            )
        )
    }

    fun setZoneLoading(zoneConfig: ZoneConfig?) {
        loadingZoneConfig = zoneConfig
        // Every row is rebound, since the old and new loading zones could be anywhere in the list.
        notifyDataSetChanged()
    }

    override fun update(newList: List<RecyclerItem<ZoneConfig>>) {
        // A fresh list ends the loading state, so it is cleared before super.update rebinds the
        // rows.
        loadingZoneConfig = null
        super.update(newList)
    }
}
