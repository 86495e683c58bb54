// Stand-in for the app endpoints: start-up data built from BackendState (driver status, drive in progress or still to rate, terms, versions), device info, features.
package backend

import dto.InitDataDto
import dto.OnlineStatusDto
import dto.PackageNameIssueDto
import taxi.tap30.driver.core.entity.DeviceInfo
import taxi.tap30.driver.core.entity.EnabledFeatures
import taxi.tap30.driver.core.entity.PackageNameIssueHelper

object AppRoutes : Routes {

    override fun register(router: Router) {
        // The drive is the one in progress, else the last one while a finished ride of it has no rating.
        router.get("/v2/app/init") { call ->
            val state = call.state
            val drive = state.activeDrive() ?: state.drives.lastOrNull()?.takeIf { it.finishedRides().any { ride -> ride.id !in state.rideRatings } }
            ok(InitDataDto(
                state.appVersions.firstOrNull(), state.tac, state.blockedApps, state.now(),
                if (state.online) OnlineStatusDto.ONLINE else OnlineStatusDto.OFFLINE, drive?.drive,
                state.locationSendFrequencyMillis, state.offlineLocationSendFrequencyMillis,
                state.rideProposalPollingRateMillis, state.drivePollingFrequencyMillis, state.sosData
            ))
        }

        router.put("/v2/app/device") { call ->
            call.state.deviceInfo = call.json<DeviceInfo>()
            ok()
        }

        router.get("/v2/app/gms") { call -> ok(call.state.gmsVersionInfo) }

        router.get("/v2/app/features") { call -> ok(EnabledFeatures(call.state.enabledFeatures)) }

        router.get("/v2/app/versions") { call -> ok(call.state.appVersions) }

        // Keeps the reported name and points the driver at the published app.
        router.post("/v2/app/packageNameIssue") { call ->
            val packageName = call.json<PackageNameIssueDto>().packageName
            call.state.reportedPackageNames += packageName
            ok(PackageNameIssueHelper("This app runs as $packageName; install ${call.state.appPackageName} from the store.",
                "https://play.google.com/store/apps/details?id=${call.state.appPackageName}"))
        }
    }
}
