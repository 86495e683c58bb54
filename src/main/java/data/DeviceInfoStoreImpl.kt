/*
 * Builds the device info from the system and from two preference-backed values. One is the
 * messaging token set by updateCloudMessagingToken; the other is the advertising id of the last
 * saved info.
 */
package data

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.data.repository.DeviceInfoStore
import com.google.gson.Gson
import io.reactivex.Completable
import prefs.GsonPreference
import taxi.tap30.driver.core.entity.DeviceInfo

/** [DeviceInfoStore] that reads the device and keeps the saved info and messaging token in the app's preferences. */
class DeviceInfoStoreImpl(private val context: Context, gson: Gson) : DeviceInfoStore {

    private var saved: DeviceInfo? by GsonPreference(gson, "saved_device_info", null, DeviceInfo::class.java)

    private var cloudMessagingToken: String? by GsonPreference(gson, "cloud_messaging_token", null, String::class.java)

    override fun setSavedDeviceInfo(deviceInfo: DeviceInfo?) {
        saved = deviceInfo
    }

    override fun getSavedDeviceInfo(): DeviceInfo? = saved

    /**
     * The version code comes from the deprecated PackageInfo.versionCode. The token is null until
     * updateCloudMessagingToken has run, and the advertising id is null until info holding one has
     * been saved.
     */
    @Suppress("DEPRECATION")
    override fun getDeviceInfo(): DeviceInfo = DeviceInfo(
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID),
        Build.MODEL,
        Build.VERSION.RELEASE,
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode,
        cloudMessagingToken,
        googleAdId
    )

    /** The advertising id of the last saved device info. */
    override fun getGoogleAdId(): String? = saved?.googleAdId

    /**
     * The token is written only when the Completable is subscribed, and written again on each
     * subscription.
     */
    override fun updateCloudMessagingToken(token: String): Completable = Completable.fromAction { cloudMessagingToken = token }
}
