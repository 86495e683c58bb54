/*
 * Reads zone configs by suspend call and toggles one config, resuming with a list of configs.
 */
package app.data.repository;

import java.util.List;

import kotlin.coroutines.Continuation;

import taxi.tap30.driver.core.entity.ZoneConfig;

public interface ZoneConfigRepository {

    Object getZoneConfig(Continuation<? super List<? extends ZoneConfig>> continuation);

    Object updateZoneConfig(ZoneConfig.ToggleZoneConfig toggleZoneConfig, boolean enable, Continuation<? super List<? extends ZoneConfig>> continuation);

}
