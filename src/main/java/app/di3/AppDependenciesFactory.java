/*
 * Builds an AppDependencies bundle from 25 injected providers. The constructor, or create,
 * captures one Provider per dependency, and each get call pulls a value from every provider and
 * hands them all to the AppDependencies constructor. Nothing is resolved when the factory is
 * built, only when get runs, and no AppDependencies is cached, so each get yields a new bundle
 * holding whatever the providers return at that moment. The field order and the argument order in
 * get differ, so the two lists must be kept matched by type, not by position.
 */
package app.di3;

import analytics.AnalyticsAgent;
import dagger.internal.Factory;
import executor.PostExecutionThread;
import executor.UseCaseExecutor;
import javax.inject.Provider;
import location.LocationInfo;
import mock.MockpieProxy;
import feedback.DriveRatingNavigator;
import feedback.FaqNavigator;
import polling.DrivePollService;
import app.data.repository.AdventureRepository;
import app.data.repository.AppStateRepository;
import app.data.repository.DeveloperSettingsStore;
import app.data.repository.DriveRepository;
import app.data.repository.DriverLocationRepository;
import app.data.repository.DriverRepository;
import app.data.repository.DriverStatusStore;
import app.data.repository.RideProposalStore;
import app.data.repository.RideSoundPlayer;
import app.data.repository.ServerTimeStore;
import app.data.repository.TraversedDistanceRepository;
import app.data.repository.TutorialRepository;
import app.data.repository.UserSessionRepository;
import app.data.repository.UserSettingsStore;
import navigation.Navigator;
import starter.ServiceStarter;
import taxi.tap30.api.TraverseDistanceAPI;

/**
 * Implements Dagger's Factory contract, whose get must supply an AppDependencies on each call;
 * apart from the providers, this class holds no state.
 */
public final class AppDependenciesFactory implements Factory<AppDependencies> {
    /**
     * The 25 provider fields are public and final, set once in the constructor and never
     * reassigned; they are listed in constructor order, which is not the order in which get passes
     * their values.
     */
    public final Provider<UseCaseExecutor> useCaseExecutorProvider;
    public final Provider<PostExecutionThread> postExecutionThreadProvider;
    public final Provider<Navigator> navigatorProvider;
    public final Provider<AnalyticsAgent> analyticsAgentProvider;
    public final Provider<RideSoundPlayer> rideSoundPlayerProvider;
    public final Provider<UserSettingsStore> userSettingsStoreProvider;
    public final Provider<AdventureRepository> adventureRepositoryProvider;
    public final Provider<RideProposalStore> rideProposalStoreProvider;
    public final Provider<DriveRepository> driveRepositoryProvider;
    public final Provider<DriverRepository> driverRepositoryProvider;
    public final Provider<DriverLocationRepository> driverLocationRepositoryProvider;
    public final Provider<DrivePollService> drivePollServiceProvider;
    public final Provider<TutorialRepository> tutorialRepositoryProvider;
    public final Provider<LocationInfo> locationInfoProvider;
    public final Provider<AppStateRepository> appStateRepositoryProvider;
    public final Provider<MockpieProxy> mockpieProxyProvider;
    public final Provider<DriveRatingNavigator> driveRatingNavigatorProvider;
    public final Provider<FaqNavigator> faqNavigatorProvider;
    public final Provider<UserSessionRepository> userSessionRepositoryProvider;
    public final Provider<DriverStatusStore> driverStatusStoreProvider;
    public final Provider<ServerTimeStore> serverTimeStoreProvider;
    public final Provider<ServiceStarter> serviceStarterProvider;
    public final Provider<DeveloperSettingsStore> developerSettingsStoreProvider;
    public final Provider<TraverseDistanceAPI> traverseDistanceApiProvider;
    public final Provider<TraversedDistanceRepository> traversedDistanceRepositoryProvider;

    /**
     * Only stores the providers and calls get on none of them, so building the factory resolves
     * nothing and a failing provider surfaces only on the first get; no argument is checked for
     * null, so a null provider fails there with a NullPointerException.
     */
    public AppDependenciesFactory(Provider<UseCaseExecutor> useCaseExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<Navigator> navigatorProvider, Provider<AnalyticsAgent> analyticsAgentProvider, Provider<RideSoundPlayer> rideSoundPlayerProvider, Provider<UserSettingsStore> userSettingsStoreProvider, Provider<AdventureRepository> adventureRepositoryProvider, Provider<RideProposalStore> rideProposalStoreProvider, Provider<DriveRepository> driveRepositoryProvider, Provider<DriverRepository> driverRepositoryProvider, Provider<DriverLocationRepository> driverLocationRepositoryProvider, Provider<DrivePollService> drivePollServiceProvider, Provider<TutorialRepository> tutorialRepositoryProvider, Provider<LocationInfo> locationInfoProvider, Provider<AppStateRepository> appStateRepositoryProvider, Provider<MockpieProxy> mockpieProxyProvider, Provider<DriveRatingNavigator> driveRatingNavigatorProvider, Provider<FaqNavigator> faqNavigatorProvider, Provider<UserSessionRepository> userSessionRepositoryProvider, Provider<DriverStatusStore> driverStatusStoreProvider, Provider<ServerTimeStore> serverTimeStoreProvider, Provider<ServiceStarter> serviceStarterProvider, Provider<DeveloperSettingsStore> developerSettingsStoreProvider, Provider<TraverseDistanceAPI> traverseDistanceApiProvider, Provider<TraversedDistanceRepository> traversedDistanceRepositoryProvider) {
        // Each assignment pairs a parameter with the field of the same name; pairing two providers
        // of different types wrongly would not compile.
        this.useCaseExecutorProvider = useCaseExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.navigatorProvider = navigatorProvider;
        this.analyticsAgentProvider = analyticsAgentProvider;
        this.rideSoundPlayerProvider = rideSoundPlayerProvider;
        this.userSettingsStoreProvider = userSettingsStoreProvider;
        this.adventureRepositoryProvider = adventureRepositoryProvider;
        this.rideProposalStoreProvider = rideProposalStoreProvider;
        this.driveRepositoryProvider = driveRepositoryProvider;
        this.driverRepositoryProvider = driverRepositoryProvider;
        this.driverLocationRepositoryProvider = driverLocationRepositoryProvider;
        this.drivePollServiceProvider = drivePollServiceProvider;
        this.tutorialRepositoryProvider = tutorialRepositoryProvider;
        this.locationInfoProvider = locationInfoProvider;
        this.appStateRepositoryProvider = appStateRepositoryProvider;
        this.mockpieProxyProvider = mockpieProxyProvider;
        this.driveRatingNavigatorProvider = driveRatingNavigatorProvider;
        this.faqNavigatorProvider = faqNavigatorProvider;
        this.userSessionRepositoryProvider = userSessionRepositoryProvider;
        this.driverStatusStoreProvider = driverStatusStoreProvider;
        this.serverTimeStoreProvider = serverTimeStoreProvider;
        this.serviceStarterProvider = serviceStarterProvider;
        this.developerSettingsStoreProvider = developerSettingsStoreProvider;
        this.traverseDistanceApiProvider = traverseDistanceApiProvider;
        this.traversedDistanceRepositoryProvider = traversedDistanceRepositoryProvider;
    }

    /**
     * Static entry point that forwards its arguments unchanged, in the same order, to the
     * constructor and returns the result typed as the Factory interface; each position has a
     * distinct Provider type, so swapping two arguments fails to compile unless one type is
     * assignable to the other.
     */
    public static Factory<AppDependencies> create(Provider<UseCaseExecutor> useCaseExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<Navigator> navigatorProvider, Provider<AnalyticsAgent> analyticsAgentProvider, Provider<RideSoundPlayer> rideSoundPlayerProvider, Provider<UserSettingsStore> userSettingsStoreProvider, Provider<AdventureRepository> adventureRepositoryProvider, Provider<RideProposalStore> rideProposalStoreProvider, Provider<DriveRepository> driveRepositoryProvider, Provider<DriverRepository> driverRepositoryProvider, Provider<DriverLocationRepository> driverLocationRepositoryProvider, Provider<DrivePollService> drivePollServiceProvider, Provider<TutorialRepository> tutorialRepositoryProvider, Provider<LocationInfo> locationInfoProvider, Provider<AppStateRepository> appStateRepositoryProvider, Provider<MockpieProxy> mockpieProxyProvider, Provider<DriveRatingNavigator> driveRatingNavigatorProvider, Provider<FaqNavigator> faqNavigatorProvider, Provider<UserSessionRepository> userSessionRepositoryProvider, Provider<DriverStatusStore> driverStatusStoreProvider, Provider<ServerTimeStore> serverTimeStoreProvider, Provider<ServiceStarter> serviceStarterProvider, Provider<DeveloperSettingsStore> developerSettingsStoreProvider, Provider<TraverseDistanceAPI> traverseDistanceApiProvider, Provider<TraversedDistanceRepository> traversedDistanceRepositoryProvider) {
        return new AppDependenciesFactory(useCaseExecutorProvider, postExecutionThreadProvider, navigatorProvider, analyticsAgentProvider, rideSoundPlayerProvider, userSettingsStoreProvider, adventureRepositoryProvider, rideProposalStoreProvider, driveRepositoryProvider, driverRepositoryProvider, driverLocationRepositoryProvider, drivePollServiceProvider, tutorialRepositoryProvider, locationInfoProvider, appStateRepositoryProvider, mockpieProxyProvider, driveRatingNavigatorProvider, faqNavigatorProvider, userSessionRepositoryProvider, driverStatusStoreProvider, serverTimeStoreProvider, serviceStarterProvider, developerSettingsStoreProvider, traverseDistanceApiProvider, traversedDistanceRepositoryProvider);
    }

    /**
     * Runs each time an AppDependencies is requested; it queries all 25 providers again on every
     * call and builds a new AppDependencies, so whether members are shared across calls depends
     * only on what each provider returns.
     */
    @Override
    public AppDependencies get() {
        // Arguments follow the AppDependencies constructor, not the field order:
        // adventureRepository is the 7th field but the 10th argument, placed after
        // rideProposalStore, driveRepository and driverRepository, and serverTimeStore and
        // appStateRepository trade places as the 15th and 21st arguments. Java evaluates arguments
        // left to right, so providers are queried in this order, and if one throws, the later ones
        // are not called and no AppDependencies is built.
        return new AppDependencies(this.useCaseExecutorProvider.get(), this.postExecutionThreadProvider.get(), this.navigatorProvider.get(), this.analyticsAgentProvider.get(), this.rideSoundPlayerProvider.get(), this.userSettingsStoreProvider.get(), this.rideProposalStoreProvider.get(), this.driveRepositoryProvider.get(), this.driverRepositoryProvider.get(), this.adventureRepositoryProvider.get(), this.driverLocationRepositoryProvider.get(), this.drivePollServiceProvider.get(), this.tutorialRepositoryProvider.get(), this.locationInfoProvider.get(), this.serverTimeStoreProvider.get(), this.mockpieProxyProvider.get(), this.driveRatingNavigatorProvider.get(), this.faqNavigatorProvider.get(), this.userSessionRepositoryProvider.get(), this.driverStatusStoreProvider.get(), this.appStateRepositoryProvider.get(), this.serviceStarterProvider.get(), this.developerSettingsStoreProvider.get(), this.traverseDistanceApiProvider.get(), this.traversedDistanceRepositoryProvider.get());
    }
}
