package data

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.data.repository.AppUpdateRepository
import app.driver.data.InitialDataMapper
import io.reactivex.Single
import taxi.tap30.api.AppApi
import taxi.tap30.driver.core.entity.BlockedApps
import taxi.tap30.driver.core.entity.InitialData

/**
 * Start-up data from the server, and what the splash checks on the device: installed apps and
 * skipped optional updates (kept in the preferences).
 */
class AppUpdateRepositoryImpl(private val appApi: AppApi, private val context: Context) : AppUpdateRepository {

    private val preferences = context.getSharedPreferences("app_update", Context.MODE_PRIVATE)

    override fun getInitialData(): Single<InitialData> = appApi.getInitData().map { InitialDataMapper.INSTANCE.apply(it) }

    /** True and the message to show when any of the blocked apps is installed. */
    override fun checkAppsExist(blackListedApps: BlockedApps): Single<Pair<Boolean, String>> = Single.fromCallable {
        Pair(blackListedApps.packageNames.any { isInstalled(it) }, blackListedApps.message)
    }

    /** [skippedAtMillis] is when the driver skipped (epoch milliseconds); the skip holds for a day. */
    override fun skipOptionalUpdate(packageName: String, skippedAtMillis: Long) {
        preferences.edit().putLong(packageName, skippedAtMillis).apply()
    }

    /** Fails with PackageManager.NameNotFoundException when the package is not installed. */
    override fun getPackageInformation(packageName: String): Single<PackageInfo> =
        Single.fromCallable { context.packageManager.getPackageInfo(packageName, 0) }

    override fun isOptionalUpdateSkipped(packageName: String): Boolean =
        System.currentTimeMillis() - preferences.getLong(packageName, 0L) < SKIP_DURATION_MILLIS

    private fun isInstalled(packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    private companion object {
        const val SKIP_DURATION_MILLIS = 24 * 60 * 60 * 1000L
    }
}
