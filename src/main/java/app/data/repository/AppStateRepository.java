/*
 * Holds app-wide state: application events and lifecycle states are read as coroutine
 * ReceiveChannels and written through a send or update method, while SOS data, map style and the
 * routing-hint flag are plain getter and setter pairs. Lookups such as GMS version, enabled
 * features and app versions return RxJava Singles, and device info is sent by a suspend call that
 * resumes with Unit.
 */
package app.data.repository;

import kotlinx.coroutines.channels.ReceiveChannel;

import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import taxi.tap30.driver.core.entity.AppLifecyleState;
import taxi.tap30.driver.core.entity.AppVersionInfo;
import taxi.tap30.driver.core.entity.ApplicationEvent;
import taxi.tap30.driver.core.entity.DeviceInfo;
import taxi.tap30.driver.core.entity.EnabledFeatures;
import taxi.tap30.driver.core.entity.GmsVersionInfo;
import taxi.tap30.driver.core.entity.MapStyle;
import taxi.tap30.driver.core.entity.PackageNameIssueHelper;
import taxi.tap30.driver.core.entity.SosData;

public interface AppStateRepository {
    /**
     * A ReceiveChannel hands each element to only one receiver, so two collectors of the same
     * channel split the events between them.
     */
    ReceiveChannel<ApplicationEvent> applicationEvents();

    void sendApplicationEvent(ApplicationEvent applicationEvent);

    Object updateDeviceInfo(DeviceInfo deviceInfo, Continuation<? super Unit> continuation);

    Single<GmsVersionInfo> getGmsVersionInfo();

    void setSosData(SosData sosData);

    SosData getSosData();

    Single<EnabledFeatures> getEnabledFeatures();

    MapStyle getMapStyle();

    void setMapStyleMocking(MapStyle mapStyle);

    /**
     * Whether the in-ride routing hint was shown once already.
     */
    boolean getHasSeenDriveRoutingHint();

    void setHasSeenDriveRoutingHint(boolean seen);

    ReceiveChannel<AppLifecyleState> getAppLifecycleState();

    void updateAppLifecycleState(AppLifecyleState appLifecyleState);

    Single<List<AppVersionInfo>> getAppVersionInfo();

    Single<PackageNameIssueHelper> reportPackageNameIssue();
}
