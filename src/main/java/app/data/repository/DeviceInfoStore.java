/*
 * Keeps a saved DeviceInfo apart from the current one, exposes an ad id, and pushes a messaging
 * token as a Completable.
 */
package app.data.repository;

import taxi.tap30.driver.core.entity.DeviceInfo;
import io.reactivex.Completable;

public interface DeviceInfoStore {

    void setSavedDeviceInfo(DeviceInfo deviceInfo);

    DeviceInfo getSavedDeviceInfo();

    DeviceInfo getDeviceInfo();

    String getGoogleAdId();

    Completable updateCloudMessagingToken(String token);

}
