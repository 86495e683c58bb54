package data

import android.content.Context
import android.content.res.Configuration
import app.data.repository.AppStateRepository
import com.google.gson.Gson
import dto.PackageNameIssueDto
import io.reactivex.Single
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import taxi.tap30.api.AppApi
import taxi.tap30.driver.core.entity.AppLifecyleState
import taxi.tap30.driver.core.entity.AppVersionInfo
import taxi.tap30.driver.core.entity.ApplicationEvent
import taxi.tap30.driver.core.entity.DeviceInfo
import taxi.tap30.driver.core.entity.EnabledFeatures
import taxi.tap30.driver.core.entity.GmsVersionInfo
import taxi.tap30.driver.core.entity.MapStyle
import taxi.tap30.driver.core.entity.PackageNameIssueHelper
import taxi.tap30.driver.core.entity.SosData

/**
 * App-wide state: events and lifecycle passed between parts of the app, the SOS data kept as JSON in
 * the preferences, the map style, and the app endpoints.
 */
class AppStateRepositoryImpl(
    private val appApi: AppApi,
    private val context: Context,
    private val gson: Gson
) : AppStateRepository {

    private val events = BroadcastChannel<ApplicationEvent>(Channel.BUFFERED)

    private val lifecycleState = ConflatedBroadcastChannel<AppLifecyleState>()

    private val preferences = context.getSharedPreferences("app_state", Context.MODE_PRIVATE)

    private var mockedMapStyle: MapStyle? = null

    /** Only events sent after the call arrive. */
    override fun applicationEvents(): ReceiveChannel<ApplicationEvent> = events.openSubscription()

    override fun sendApplicationEvent(applicationEvent: ApplicationEvent) {
        events.offer(applicationEvent)
    }

    override suspend fun updateDeviceInfo(deviceInfo: DeviceInfo) = appApi.updateDeviceInfo(deviceInfo)

    override fun getGmsVersionInfo(): Single<GmsVersionInfo> = appApi.getGmsVersionInfo().map { it.data }

    override fun setSosData(sosData: SosData) {
        preferences.edit().putString(SOS_DATA, gson.toJson(sosData)).apply()
    }

    /** Null until SOS data was set. */
    override fun getSosData(): SosData? = preferences.getString(SOS_DATA, null)?.let { gson.fromJson(it, SosData::class.java) }

    override fun getEnabledFeatures(): Single<EnabledFeatures> = appApi.getEnabledFeatures().map { it.data }

    /** The mocked style if one is set, otherwise the device's night mode decides. */
    override fun getMapStyle(): MapStyle = mockedMapStyle
        ?: if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) MapStyle.NIGHT else MapStyle.DAY

    override fun setMapStyleMocking(mapStyle: MapStyle) {
        mockedMapStyle = mapStyle
    }

    override fun getHasSeenDriveRoutingHint(): Boolean = preferences.getBoolean(SEEN_DRIVE_ROUTING_HINT, false)

    override fun setHasSeenDriveRoutingHint(seen: Boolean) {
        preferences.edit().putBoolean(SEEN_DRIVE_ROUTING_HINT, seen).apply()
    }

    /** Starts with the latest state, once one was set. */
    override fun getAppLifecycleState(): ReceiveChannel<AppLifecyleState> = lifecycleState.openSubscription()

    override fun updateAppLifecycleState(appLifecyleState: AppLifecyleState) {
        lifecycleState.offer(appLifecyleState)
    }

    override fun getAppVersionInfo(): Single<List<AppVersionInfo>> = appApi.getAppVersionInfo().map { it.data }

    /** Reports the package name the app runs under; the answer tells the driver what to do. */
    override fun reportPackageNameIssue(): Single<PackageNameIssueHelper> =
        appApi.reportPackageNameIssue(PackageNameIssueDto(context.packageName)).map { it.data }

    private companion object {
        const val SOS_DATA = "sos_data"
        const val SEEN_DRIVE_ROUTING_HINT = "seen_drive_routing_hint"
    }
}
