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
 * Factory for GetInitialData from DomainModule, built from twenty-one providers. The field names
 * do not match what they hold, so go by the type arguments. For example, locationProvider supplies
 * the UseCaseExecutor and tripProvider supplies the DriverStore.
 */
public final class InitialDataFactory implements Factory<GetInitialData> {
  public final DomainModule module;

  public final Provider<UseCaseExecutor> locationProvider;

  public final Provider<PostExecutionThread> settingsProvider;

  public final Provider<AppUpdateRepository> sessionProvider;

  public final Provider<DriverStore> tripProvider;

  public final Provider<SessionStore> profileProvider;

  public final Provider<WalletStore> walletProvider;

  public final Provider<RideDataStore> zoneProvider;

  public final Provider<RideStore> rideProvider;

  public final Provider<ProfileStore> driverProvider;

  public final Provider<DataStore> vehicleProvider;

  public final Provider<ZoneStore> ratingProvider;

  public final Provider<DriverRepository> pricingProvider;

  public final Provider<DriveRepository> pinProvider;

  public final Provider<TripStore> gpsProvider;

  public final Provider<VersionChecker> networkProvider;

  public final Provider<ServerTimeStore> preferenceProvider;

  public final Provider<AppStateRepository> notificationProvider;

  public final Provider<DriverLocationRepository> cacheProvider;

  public final Provider<RideProposalStore> authProvider;

  public final Provider<ServiceStarter> flagProvider;

  public final Provider<DriverStatusStore> dataProvider;

  /**
   * Only stores the providers. Nothing is fetched until get().
   */
  public InitialDataFactory(DomainModule module,
      Provider<UseCaseExecutor> locationProvider,
      Provider<PostExecutionThread> settingsProvider,
      Provider<AppUpdateRepository> sessionProvider,
      Provider<DriverStore> tripProvider,
      Provider<SessionStore> profileProvider,
      Provider<WalletStore> walletProvider,
      Provider<RideDataStore> zoneProvider,
      Provider<RideStore> rideProvider,
      Provider<ProfileStore> driverProvider,
      Provider<DataStore> vehicleProvider,
      Provider<ZoneStore> ratingProvider,
      Provider<DriverRepository> pricingProvider,
      Provider<DriveRepository> pinProvider,
      Provider<TripStore> gpsProvider,
      Provider<VersionChecker> networkProvider,
      Provider<ServerTimeStore> preferenceProvider,
      Provider<AppStateRepository> notificationProvider,
      Provider<DriverLocationRepository> cacheProvider,
      Provider<RideProposalStore> authProvider,
      Provider<ServiceStarter> flagProvider,
      Provider<DriverStatusStore> dataProvider) {
    this.module = module;
    this.locationProvider = locationProvider;
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
    this.tripProvider = tripProvider;
    this.profileProvider = profileProvider;
    this.walletProvider = walletProvider;
    this.zoneProvider = zoneProvider;
    this.rideProvider = rideProvider;
    this.driverProvider = driverProvider;
    this.vehicleProvider = vehicleProvider;
    this.ratingProvider = ratingProvider;
    this.pricingProvider = pricingProvider;
    this.pinProvider = pinProvider;
    this.gpsProvider = gpsProvider;
    this.networkProvider = networkProvider;
    this.preferenceProvider = preferenceProvider;
    this.notificationProvider = notificationProvider;
    this.cacheProvider = cacheProvider;
    this.authProvider = authProvider;
    this.flagProvider = flagProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public GetInitialData get() {
    // Each get() calls every provider in field order and passes the results by position, so
    // provideGetInitialData must take the same types in the same sequence. If two parameters ever
    // shared a type, a reordering would compile and silently swap values. Unscoped providers hand
    // out a new instance on each call.
    GetInitialData provided = module.provideGetInitialData(locationProvider.get(), settingsProvider.get(), sessionProvider.get(), tripProvider.get(), profileProvider.get(), walletProvider.get(), zoneProvider.get(), rideProvider.get(), driverProvider.get(), vehicleProvider.get(), ratingProvider.get(), pricingProvider.get(), pinProvider.get(), gpsProvider.get(), networkProvider.get(), preferenceProvider.get(), notificationProvider.get(), cacheProvider.get(), authProvider.get(), flagProvider.get(), dataProvider.get());
    // A null becomes a NullPointerException carrying this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Takes the providers in the constructor's order and passes them on unchanged.
   */
  public static Factory<GetInitialData> create(DomainModule module,
      Provider<UseCaseExecutor> locationProvider,
      Provider<PostExecutionThread> settingsProvider,
      Provider<AppUpdateRepository> sessionProvider,
      Provider<DriverStore> tripProvider,
      Provider<SessionStore> profileProvider,
      Provider<WalletStore> walletProvider,
      Provider<RideDataStore> zoneProvider,
      Provider<RideStore> rideProvider,
      Provider<ProfileStore> driverProvider,
      Provider<DataStore> vehicleProvider,
      Provider<ZoneStore> ratingProvider,
      Provider<DriverRepository> pricingProvider,
      Provider<DriveRepository> pinProvider,
      Provider<TripStore> gpsProvider,
      Provider<VersionChecker> networkProvider,
      Provider<ServerTimeStore> preferenceProvider,
      Provider<AppStateRepository> notificationProvider,
      Provider<DriverLocationRepository> cacheProvider,
      Provider<RideProposalStore> authProvider,
      Provider<ServiceStarter> flagProvider,
      Provider<DriverStatusStore> dataProvider) {
    return new InitialDataFactory(module, locationProvider, settingsProvider, sessionProvider, tripProvider, profileProvider, walletProvider, zoneProvider, rideProvider, driverProvider, vehicleProvider, ratingProvider, pricingProvider, pinProvider, gpsProvider, networkProvider, preferenceProvider, notificationProvider, cacheProvider, authProvider, flagProvider, dataProvider);
  }
}
