package version

import android.content.Context
import javax.inject.Inject
import taxi.tap30.driver.core.entity.AppVersionInfo

/**
 * Compares the running app's versionCode with the versions the server names.
 */
class VersionChecker @Inject constructor(private val context: Context) {

    enum class Update { NONE, OPTIONAL, FORCED }

    @Suppress("DEPRECATION")
    fun currentVersionCode(): Int = context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    /**
     * Below the minimum the update is forced; below the latest it is offered.
     */
    fun check(info: AppVersionInfo?): Update {
        val current = currentVersionCode()
        return when {
            info == null -> Update.NONE
            current < info.minimumVersionCode -> Update.FORCED
            current < info.latestVersionCode -> Update.OPTIONAL
            else -> Update.NONE
        }
    }
}
