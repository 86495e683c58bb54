/*
 * Builds the GetInitialData use case by handing it twenty-one collaborators: the use-case executor
 * and post-execution thread, a set of stores and repositories for the driver, rides, session,
 * wallet and server time, a version checker and a service starter. The class holds no fields and
 * needs no call order, and every call constructs a new GetInitialData, so whether the
 * collaborators are shared depends only on what the caller passes in.
 */
package app.di2;

import app.data.repository.AppStateRepository;
import app.data.repository.AppUpdateRepository;
import app.data.repository.DriveRepository;
import app.data.repository.DriverLocationRepository;
import app.data.repository.DriverRepository;
import app.data.repository.DriverStatusStore;
import app.data.repository.RideProposalStore;
import app.data.repository.ServerTimeStore;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;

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
 * Domain module: the use cases built over AppModule's repositories and stores.
 */
public class DomainModule {

    /**
     * InitialDataFactory passes its twenty-one providers in this order.
     */
    public GetInitialData provideGetInitialData(UseCaseExecutor useCaseExecutor,
                                                PostExecutionThread postExecutionThread,
                                                AppUpdateRepository appUpdateRepository,
                                                DriverStore driverStore,
                                                SessionStore sessionStore,
                                                WalletStore walletStore,
                                                RideDataStore rideDataStore,
                                                RideStore rideStore,
                                                ProfileStore profileStore,
                                                DataStore dataStore,
                                                ZoneStore zoneStore,
                                                DriverRepository driverRepository,
                                                DriveRepository driveRepository,
                                                TripStore tripStore,
                                                VersionChecker versionChecker,
                                                ServerTimeStore serverTimeStore,
                                                AppStateRepository appStateRepository,
                                                DriverLocationRepository driverLocationRepository,
                                                RideProposalStore rideProposalStore,
                                                ServiceStarter serviceStarter,
                                                DriverStatusStore driverStatusStore) {
        // The constructor receives the parameters unchanged and in the order they are declared, so
        // inserting, removing or moving a dependency means editing the parameter list, this
        // argument list and the caller's arguments together. No argument is checked for null here,
        // so a missing collaborator passes straight through to GetInitialData rather than failing
        // in this module.
        return new GetInitialData(useCaseExecutor, postExecutionThread, appUpdateRepository, driverStore,
                sessionStore, walletStore, rideDataStore, rideStore, profileStore, dataStore, zoneStore,
                driverRepository, driveRepository, tripStore, versionChecker, serverTimeStore,
                appStateRepository, driverLocationRepository, rideProposalStore, serviceStarter,
                driverStatusStore);
    }
}
