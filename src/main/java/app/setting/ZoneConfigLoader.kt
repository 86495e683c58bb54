/*
 * Loads zone configs with ZoneConfigLoadCall on a background context. On success it stores them in
 * the presenter and defers ZoneConfigLoaded. On failure it prints the trace and defers
 * ZoneConfigLoadFailed.
 */
package app.setting

import kotlinx.coroutines.CoroutineScope

class ZoneConfigLoader(presenter: SettingPresenter, scope: CoroutineScope) {
    val presenter: SettingPresenter
    private val scope: CoroutineScope

    init {
        this.presenter = presenter;
        this.scope = scope
    }

    suspend fun loadZoneConfig() {
        val result = presenter.onBg { ZoneConfigLoadCall(this, scope)() }

        val throwable = result.exceptionOrNull()
        // On failure presenter.zoneConfigs stays unchanged; only success overwrites it.
        val zoneConfigs = result.getOrNull()
        if (throwable != null) {
            throwable.printStackTrace()
            presenter.defer(ZoneConfigLoadFailed(throwable, this))
        } else {
            // orEmpty turns a null success value into an empty list, so neither the presenter nor
            // the event gets null.
            presenter.zoneConfigs = zoneConfigs.orEmpty()
            presenter.defer(ZoneConfigLoaded(zoneConfigs.orEmpty()))
        }
    }
}
