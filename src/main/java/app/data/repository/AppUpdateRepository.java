/*
 * Serves startup and update checks: initial data, package info and a blocked-apps check come as
 * Singles, and a skipped optional update is recorded per package name with a millisecond time.
 */
package app.data.repository;

import android.content.pm.PackageInfo;

import io.reactivex.Single;

import taxi.tap30.driver.core.entity.BlockedApps;
import taxi.tap30.driver.core.entity.InitialData;
import kotlin.Pair;

public interface AppUpdateRepository {

    Single<InitialData> getInitialData();

    Single<Pair<Boolean, String>> checkAppsExist(BlockedApps blackListedApps);

    void skipOptionalUpdate(String packageName, long skippedAtMillis);

    Single<PackageInfo> getPackageInformation(String packageName);

    boolean isOptionalUpdateSkipped(String packageName);

}
