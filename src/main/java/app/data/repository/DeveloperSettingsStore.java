/*
 * Stores developer settings and a mock DriverLocation; settings can be read once or observed as an
 * RxJava Observable, and two boolean checks report mock-location access and whether a mock
 * location is configured.
 */
package app.data.repository;

import taxi.tap30.driver.core.entity.DeveloperSettingsInfo;
import taxi.tap30.driver.core.entity.DriverLocation;
import io.reactivex.Observable;

public interface DeveloperSettingsStore {

    void setUserDeveloperSettings(DeveloperSettingsInfo developerSettings);

    void setUserMockLocation(DriverLocation mockLocation);

    DeveloperSettingsInfo getUserDeveloperSettingsInfo();

    Observable<DeveloperSettingsInfo> observeUserDeveloperSettings();

    boolean hasMockLocationAccess();

    boolean isMockLocationConfigured();

}
