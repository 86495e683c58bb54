/*
 * Fetches the zone configs through the loader's presenter and returns the outcome as a Result, so
 * a repository failure is captured instead of thrown.
 */
package app.setting

import kotlinx.coroutines.CoroutineScope
import taxi.tap30.driver.core.entity.ZoneConfig

class ZoneConfigLoadCall(
    private val loader: ZoneConfigLoader,
    private val scope: CoroutineScope,
) {

    suspend operator fun invoke(): Result<List<ZoneConfig>> {
        return runCatching { loader.presenter.zoneConfigRepository.getZoneConfig() }
    }

}
