/*
 * Creates GetInitialData for the dependency graph on demand. It holds the module plus one Provider
 * for each argument of DomainModule.provideGetInitialData, and each get() resolves all of them in
 * argument order and passes the results straight into that method. Nothing is cached here, so
 * whether a store is shared depends on what each Provider returns. The constructor and the static
 * create method take the same arguments in the same order, and create only forwards to the
 * constructor.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import javax.inject.Provider;

import app.data.repository.AppStateRepository;
import app.data.repository.AppUpdateRepository;
import app.data.repository.DriveRepository;
import app.data.repository.DriverLocationRepository;
import app.data.repository.DriverRepository;
import app.data.repository.DriverStatusStore;
import app.data.repository.RideProposalStore;
import app.data.repository.ServerTimeStore;

import starter.ServiceStarter;

import startup.GetInitialData;

import store.DataStore;
import store.DriverStore;
import store.ProfileStore;
import store.RideDataStore;
import store.RideStore;
import store.SessionStore;
import store.TripStore;
import store.WalletStore;
import store.ZoneStore;

import version.VersionChecker;

/**
 * Factory for GetInitialData from DomainModule, built from twenty-one providers.
 */
public final class InitialDataFactory implements Factory<GetInitialData> {
  /**
   * The module whose provideGetInitialData does the actual construction; get() calls it on every
   * request.
   */
  public final DomainModule module;

  /**
   * Each Provider field below feeds exactly one argument of provideGetInitialData, and get() reads
   * them in declaration order.
   */
  public final Provider<UseCaseExecutor> useCaseExecutorProvider;

  public final Provider<PostExecutionThread> postExecutionThreadProvider;

  public final Provider<AppUpdateRepository> appUpdateRepositoryProvider;

  public final Provider<DriverStore> driverStoreProvider;

  public final Provider<SessionStore> sessionStoreProvider;

  public final Provider<WalletStore> walletStoreProvider;

  public final Provider<RideDataStore> rideDataStoreProvider;

  public final Provider<RideStore> rideStoreProvider;

  public final Provider<ProfileStore> profileStoreProvider;

  public final Provider<DataStore> dataStoreProvider;

  public final Provider<ZoneStore> zoneStoreProvider;

  public final Provider<DriverRepository> driverRepositoryProvider;

  public final Provider<DriveRepository> driveRepositoryProvider;

  public final Provider<TripStore> tripStoreProvider;

  public final Provider<VersionChecker> versionCheckerProvider;

  public final Provider<ServerTimeStore> serverTimeStoreProvider;

  public final Provider<AppStateRepository> appStateRepositoryProvider;

  public final Provider<DriverLocationRepository> driverLocationRepositoryProvider;

  public final Provider<RideProposalStore> rideProposalStoreProvider;

  public final Provider<ServiceStarter> serviceStarterProvider;

  public final Provider<DriverStatusStore> driverStatusStoreProvider;

  /**
   * Stores every provider as given. No provider is called here, so building the factory constructs
   * no dependencies, and a null provider goes unnoticed until get() dereferences it.
   */
  public InitialDataFactory(DomainModule module,
      Provider<UseCaseExecutor> useCaseExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AppUpdateRepository> appUpdateRepositoryProvider,
      Provider<DriverStore> driverStoreProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<WalletStore> walletStoreProvider,
      Provider<RideDataStore> rideDataStoreProvider,
      Provider<RideStore> rideStoreProvider,
      Provider<ProfileStore> profileStoreProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<ZoneStore> zoneStoreProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<DriveRepository> driveRepositoryProvider,
      Provider<TripStore> tripStoreProvider,
      Provider<VersionChecker> versionCheckerProvider,
      Provider<ServerTimeStore> serverTimeStoreProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<DriverLocationRepository> driverLocationRepositoryProvider,
      Provider<RideProposalStore> rideProposalStoreProvider,
      Provider<ServiceStarter> serviceStarterProvider,
      Provider<DriverStatusStore> driverStatusStoreProvider) {
    this.module = module;
    this.useCaseExecutorProvider = useCaseExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.appUpdateRepositoryProvider = appUpdateRepositoryProvider;
    this.driverStoreProvider = driverStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.walletStoreProvider = walletStoreProvider;
    this.rideDataStoreProvider = rideDataStoreProvider;
    this.rideStoreProvider = rideStoreProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.zoneStoreProvider = zoneStoreProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.driveRepositoryProvider = driveRepositoryProvider;
    this.tripStoreProvider = tripStoreProvider;
    this.versionCheckerProvider = versionCheckerProvider;
    this.serverTimeStoreProvider = serverTimeStoreProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.driverLocationRepositoryProvider = driverLocationRepositoryProvider;
    this.rideProposalStoreProvider = rideProposalStoreProvider;
    this.serviceStarterProvider = serviceStarterProvider;
    this.driverStatusStoreProvider = driverStatusStoreProvider;
  }

  /**
   * Resolves fresh values on each call, so repeated calls can yield different GetInitialData
   * objects.
   */
  @Override
  public GetInitialData get() {
    // Java evaluates arguments left to right, so the twenty-one providers run in this order. If
    // one throws, the providers after it are never called and the module method is not reached.
    GetInitialData provided = module.provideGetInitialData(useCaseExecutorProvider.get(), postExecutionThreadProvider.get(), appUpdateRepositoryProvider.get(), driverStoreProvider.get(), sessionStoreProvider.get(), walletStoreProvider.get(), rideDataStoreProvider.get(), rideStoreProvider.get(), profileStoreProvider.get(), dataStoreProvider.get(), zoneStoreProvider.get(), driverRepositoryProvider.get(), driveRepositoryProvider.get(), tripStoreProvider.get(), versionCheckerProvider.get(), serverTimeStoreProvider.get(), appStateRepositoryProvider.get(), driverLocationRepositoryProvider.get(), rideProposalStoreProvider.get(), serviceStarterProvider.get(), driverStatusStoreProvider.get());
    // A null from the module turns into a NullPointerException carrying this message instead of a
    // null reaching the injection site.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static entry point for building the factory; it adds nothing beyond the constructor call.
   */
  public static Factory<GetInitialData> create(DomainModule module,
      Provider<UseCaseExecutor> useCaseExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AppUpdateRepository> appUpdateRepositoryProvider,
      Provider<DriverStore> driverStoreProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<WalletStore> walletStoreProvider,
      Provider<RideDataStore> rideDataStoreProvider,
      Provider<RideStore> rideStoreProvider,
      Provider<ProfileStore> profileStoreProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<ZoneStore> zoneStoreProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<DriveRepository> driveRepositoryProvider,
      Provider<TripStore> tripStoreProvider,
      Provider<VersionChecker> versionCheckerProvider,
      Provider<ServerTimeStore> serverTimeStoreProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<DriverLocationRepository> driverLocationRepositoryProvider,
      Provider<RideProposalStore> rideProposalStoreProvider,
      Provider<ServiceStarter> serviceStarterProvider,
      Provider<DriverStatusStore> driverStatusStoreProvider) {
    return new InitialDataFactory(module, useCaseExecutorProvider, postExecutionThreadProvider, appUpdateRepositoryProvider, driverStoreProvider, sessionStoreProvider, walletStoreProvider, rideDataStoreProvider, rideStoreProvider, profileStoreProvider, dataStoreProvider, zoneStoreProvider, driverRepositoryProvider, driveRepositoryProvider, tripStoreProvider, versionCheckerProvider, serverTimeStoreProvider, appStateRepositoryProvider, driverLocationRepositoryProvider, rideProposalStoreProvider, serviceStarterProvider, driverStatusStoreProvider);
  }
}
