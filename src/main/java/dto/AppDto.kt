package dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.driver.core.entity.AppVersionInfo
import taxi.tap30.driver.core.entity.BlockedApps
import taxi.tap30.driver.core.entity.SosData
import taxi.tap30.driver.core.entity.Tac

/** Data of GET v2/app/init; serverTime is epoch milliseconds, activeDrive the drive in progress. */
data class InitDataDto(
    @SerializedName("appVersionInfo") val appVersionInfo: AppVersionInfo?,
    @SerializedName("tac") val tac: Tac?,
    @SerializedName("blockedApps") val blockedApps: BlockedApps?,
    @SerializedName("serverTime") val serverTime: Long,
    @SerializedName("driverStatus") val driverStatus: OnlineStatusDto,
    @SerializedName("activeDrive") val activeDrive: DriveDto?,
    @SerializedName("locationSendFrequencyMillis") val locationSendFrequencyMillis: Long,
    @SerializedName("offlineLocationSendFrequencyMillis") val offlineLocationSendFrequencyMillis: Long,
    @SerializedName("rideProposalPollingRateMillis") val rideProposalPollingRateMillis: Long,
    @SerializedName("drivePollingFrequencyMillis") val drivePollingFrequencyMillis: Long,
    @SerializedName("sosData") val sosData: SosData?
)

/** Body of POST v2/app/packageNameIssue: the package name the app runs under. */
data class PackageNameIssueDto(@SerializedName("packageName") val packageName: String)
