/*
 * Gathers the app's ready-made executors, navigators, stores and repositories in one constructor
 * and turns them into the list of Koin modules the app loads. Two modules are built from this
 * instance, so their declarations can hand out these fields. Two come from shared instances, and
 * three are modules imported from other packages.
 */
package app.di3

import analytics.AnalyticsAgent
import app.data.repository.AdventureRepository
import app.data.repository.AppStateRepository
import app.data.repository.DeveloperSettingsStore
import app.data.repository.DriveRepository
import app.data.repository.DriverLocationRepository
import app.data.repository.DriverRepository
import app.data.repository.DriverStatusStore
import app.data.repository.RideProposalStore
import app.data.repository.RideSoundPlayer
import app.data.repository.ServerTimeStore
import app.data.repository.TraversedDistanceRepository
import app.data.repository.TutorialRepository
import app.data.repository.UserSessionRepository
import app.data.repository.UserSettingsStore
import app.talritia.talriTiaModule
import drive.driveModule
import org.koin.core.module.Module
import org.koin.dsl.module
import feedback.DriveRatingNavigator
import feedback.FaqNavigator
import location.LocationInfo
import mock.MockpieProxy
import navigation.Navigator
import polling.DrivePollService
import rideproposal.rideProposalModule
import starter.ServiceStarter
import taxi.tap30.api.TraverseDistanceAPI
import executor.PostExecutionThread
import executor.UseCaseExecutor

/**
 * Every parameter is a public val, so module declarations built from this instance can read them,
 * and nothing here replaces them after construction.
 */
class AppDependencies(
    val useCaseExecutor: UseCaseExecutor,
    val postExecutionThread: PostExecutionThread,
    val navigator: Navigator,
    val analyticsAgent: AnalyticsAgent,
    val rideSoundPlayer: RideSoundPlayer,
    val userSettingsStore: UserSettingsStore,
    val rideProposalStore: RideProposalStore,
    val driveRepository: DriveRepository,
    val driverRepository: DriverRepository,
    val adventureRepository: AdventureRepository,
    val driverLocationRepository: DriverLocationRepository,
    val drivePollService: DrivePollService,
    val tutorialRepository: TutorialRepository,
    val locationInfo: LocationInfo,
    val serverTimeStore: ServerTimeStore,
    val mockpieProxy: MockpieProxy,
    val talriTiaNavigator: DriveRatingNavigator,
    val faqNavigator: FaqNavigator,
    val userSessionRepository: UserSessionRepository,
    val driverStatusStore: DriverStatusStore,
    val appStateRepository: AppStateRepository,
    val serviceStarter: ServiceStarter,
    val developerSettingsStore: DeveloperSettingsStore,
    val traverseDistanceAPI: TraverseDistanceAPI,
    val traversedDistanceRepository: TraversedDistanceRepository
) {
    /**
     * AppModule receives this instance so its declarations can return the fields above. The cast
     * treats it as a module-building lambda and throws ClassCastException during construction if
     * it is not one.
     */
    private val appModule = module(moduleDeclaration = AppModule(this) as Module.() -> Unit)

    /**
     * Both view-model modules come from shared instances rather than this object, so their
     * declarations get no reference to these fields.
     */
    private val questListViewModelModule = module(moduleDeclaration = QuestListViewModelModule.INSTANCE as Module.() -> Unit)

    private val driverViewModelModule = module(moduleDeclaration = DriverViewModelModule.INSTANCE as Module.() -> Unit)

    /**
     * Built from this instance like appModule, so it can read the traverse-distance fields.
     */
    private val traverseDistanceModule = module(moduleDeclaration = TraverseDistanceModule(this) as Module.() -> Unit)

    /**
     * Declared after the private modules so their initializers have already run; declared above
     * them, this list would hold nulls.
     */
    val modules = listOf(
        appModule,
        rideProposalModule,
        questListViewModelModule,
        traverseDistanceModule,
        driverViewModelModule,
        driveModule,
        talriTiaModule
    )
}
