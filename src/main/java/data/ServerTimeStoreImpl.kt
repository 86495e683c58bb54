package data

import app.data.repository.ServerTimeStore
import prefs.Preferences

/** [ServerTimeStore] in the app's shared preferences. */
class ServerTimeStoreImpl : ServerTimeStore {

    private val preferences get() = Preferences.sharedPreferences

    /** Keeps server time minus device time; a null server time keeps the last difference. */
    override fun saveDiffServerTime(serverTime: Long?) {
        if (serverTime != null) {
            preferences.edit().putLong(DIFF_SERVER_TIME, serverTime - System.currentTimeMillis()).apply()
        }
    }

    override fun getDiffServerTime(): Long = preferences.getLong(DIFF_SERVER_TIME, 0L)

    /** Device-clock time of a server timestamp. */
    override fun syncServerTimeWithDevice(serverTimestamp: Long): Long = serverTimestamp - diffServerTime

    /** True until set otherwise. */
    override fun getShouldShowWidgetPermission(): Boolean = preferences.getBoolean(SHOULD_SHOW_WIDGET_PERMISSION, true)

    override fun setShouldShowWidgetPermission(shouldShow: Boolean) {
        preferences.edit().putBoolean(SHOULD_SHOW_WIDGET_PERMISSION, shouldShow).apply()
    }

    private companion object {
        const val DIFF_SERVER_TIME = "diff_server_time"
        const val SHOULD_SHOW_WIDGET_PERMISSION = "should_show_widget_permission"
    }
}
