package taxi.tap30.driver.core.entity

/**
 * What the app loads at start: update and terms state, banned apps, server time and the rates the
 * services run at, the driver's status, the drive in progress if any and the SOS contact.
 */
data class InitialData(
    val appVersionInfo: AppVersionInfo?,
    val tac: Tac?,
    val blockedApps: BlockedApps?,
    val serverTime: Long,
    val driverStatus: DriverStatus,
    val activeDrive: Drive?,
    val locationSendFrequencyMillis: Long,
    val offlineLocationSendFrequencyMillis: Long,
    val rideProposalPollingRateMillis: Long,
    val drivePollingFrequencyMillis: Long,
    val sosData: SosData?
)

/**
 * Latest and minimum supported version of an app; below minimumVersionCode the update is forced.
 */
data class AppVersionInfo(
    val packageName: String,
    val latestVersionCode: Int,
    val minimumVersionCode: Int,
    val updateMessage: String?,
    val downloadUrl: String?,
    val faqUrl: String?
)

/**
 * Apps that must not be installed beside the driver app, with the text shown when one is found.
 */
data class BlockedApps(
    val packageNames: List<String>,
    val message: String
)

/**
 * The lowest Google Play services version the app works with.
 */
data class GmsVersionInfo(val minimumVersionCode: Int)

data class EnabledFeatures(val features: Set<String>)

/**
 * Help for a driver running the app under a wrong package name.
 */
data class PackageNameIssueHelper(
    val message: String,
    val url: String?
)

/**
 * Emergency contact data.
 */
data class SosData(
    val phoneNumber: String,
    val message: String?
)

enum class MapStyle {
    DAY,
    NIGHT
}

data class ApplicationEvent(val name: String)

enum class AppLifecyleState {
    FOREGROUND,
    BACKGROUND
}

data class DeviceInfo(
    val deviceId: String,
    val model: String,
    val osVersion: String,
    val appVersionCode: Int,
    val cloudMessagingToken: String?,
    val googleAdId: String?
)

data class DeveloperSettingsInfo(
    val hasMockLocationAccess: Boolean,
    val mockLocation: DriverLocation?
)

/**
 * The switches of UserSettingsStore in one value.
 */
data class UserSettings(
    val isMaleVoiceCommand: Boolean,
    val isEnableVibrate: Boolean,
    val isVoiceCommandEnable: Boolean,
    val isFloatingWidgetEnabled: Boolean,
    val isShowingOriginInRideProposal: Boolean
)

enum class ServerConnectionStatus {
    OK,
    UNREACHABLE
}

/**
 * Text that is rendered as HTML.
 */
data class HtmlString(val value: String)
