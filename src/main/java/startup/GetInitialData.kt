package startup

import app.data.repository.AppStateRepository
import app.data.repository.AppUpdateRepository
import app.data.repository.DriveRepository
import app.data.repository.DriverLocationRepository
import app.data.repository.DriverRepository
import app.data.repository.DriverStatusStore
import app.data.repository.RideProposalStore
import app.data.repository.ServerTimeStore
import executor.PostExecutionThread
import executor.UseCaseExecutor
import io.reactivex.Single
import starter.ServiceStarter
import store.DataStore
import store.DriverStore
import store.ProfileStore
import store.RideDataStore
import store.RideStore
import store.SessionStore
import store.TripStore
import store.WalletStore
import store.ZoneStore
import taxi.tap30.driver.core.entity.InitialData
import version.VersionChecker

/**
 * Start-up use case: loads the initial data from the server, hands its settings to the stores that
 * use them (server time, location-send and polling rates, the drive in progress, the driver's
 * status, the SOS contact)
 * and tells which update the app needs. Works on the executor, answers on the post-execution
 * thread. The parameters follow DomainModule.provideGetInitialData.
 */
class GetInitialData(
    private val useCaseExecutor: UseCaseExecutor,
    private val postExecutionThread: PostExecutionThread,
    private val appUpdateRepository: AppUpdateRepository,
    driverStore: DriverStore,
    sessionStore: SessionStore,
    walletStore: WalletStore,
    rideDataStore: RideDataStore,
    rideStore: RideStore,
    profileStore: ProfileStore,
    dataStore: DataStore,
    zoneStore: ZoneStore,
    driverRepository: DriverRepository,
    private val driveRepository: DriveRepository,
    tripStore: TripStore,
    private val versionChecker: VersionChecker,
    private val serverTimeStore: ServerTimeStore,
    private val appStateRepository: AppStateRepository,
    private val driverLocationRepository: DriverLocationRepository,
    private val rideProposalStore: RideProposalStore,
    serviceStarter: ServiceStarter,
    private val driverStatusStore: DriverStatusStore
) {

    /**
     * The loaded data and the update it calls for.
     */
    class Result(val initialData: InitialData, val update: VersionChecker.Update)

    fun execute(): Single<Result> =
        appUpdateRepository.getInitialData()
            .map { data ->
                store(data)
                Result(data, versionChecker.check(data.appVersionInfo))
            }
            .subscribeOn(useCaseExecutor.scheduler)
            .observeOn(postExecutionThread.scheduler)

    private fun store(data: InitialData) {
        serverTimeStore.saveDiffServerTime(data.serverTime)
        driverLocationRepository.sendFrequencyMillis = data.locationSendFrequencyMillis
        driverLocationRepository.sendOfflineFrequencyMillis = data.offlineLocationSendFrequencyMillis
        rideProposalStore.rideProposalPollingRateMilliseconds = data.rideProposalPollingRateMillis
        driveRepository.setDrivePollingFrequencyMillis(data.drivePollingFrequencyMillis)
        driveRepository.updateActiveDrive(data.activeDrive)
        driverStatusStore.updateStatus(data.driverStatus)
        data.sosData?.let { appStateRepository.setSosData(it) }
    }
}
