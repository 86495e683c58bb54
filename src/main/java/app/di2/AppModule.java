/*
 * Builds the objects the driver app is wired from. Each provide method creates one dependency,
 * either from nothing or from the dependencies passed in as parameters, and the factory classes in
 * this package call these methods when the graph asks for a type. API interfaces created from an
 * injected Retrofit feed the repositories, and the repositories feed use cases, services and
 * navigators, so the dependency graph lives in the method parameters rather than inside any one
 * method. The module itself keeps only the Application given to its constructor and a one-element
 * trust manager array. Many providers build a new instance with new on every call, so whether two
 * callers share one instance depends on how the callers cache what they get.
 */
package app.di2;

import account.UserAccountManager;

import adventure.AdventureNavigator;
import adventure.AdventureNavigatorImpl;

import analytics.AnalyticsAgent;
import analytics.AnalyticsAgentImpl;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Vibrator;

import app.driver.events.LifecycleEvent;
import app.driver.events.EssentialWorkingModulesEvent;

import auth.UserAccountManagerImpl;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import common.LocationCache;
import rx.events.RxEventSource;
import common.SettingsStore;
import common.VehicleStore;

import crash.CrashReporter;
import crash.DefaultCrashReporter;

import app.error.ErrorMessageParser;
import errors.ErrorParser;

import data.AdventureRepositoryImpl;
import data.AppStateRepositoryImpl;
import data.AppUpdateRepositoryImpl;
import data.AuthRepositoryImpl;
import data.DeveloperSettingsStoreImpl;
import data.DeviceInfoStoreImpl;
import data.DriveRepositoryImpl;
import data.DriverLocationRepositoryImpl;
import data.DriverRepositoryImpl;
import app.driver.data.CreditRepositoryImpl;
import app.driver.data.DriverStatusRepositoryImpl;
import app.driver.data.LoyaltyRepositoryImpl;
import app.driver.data.MessageEventSource;
import app.driver.data.PaymentRepositoryImpl;
import data.FeedbackDataRepositoryImpl;
import data.HeatmapRepositoryImpl;
import data.LineFraudReporterImpl;
import data.LocationLoggerImpl;
import data.MessageRepositoryImpl;
import data.RideProposalStoreImpl;
import data.RideRepositoryImpl;
import data.ServerConnectionStatusProviderImpl;
import data.ServerTimeStoreImpl;
import data.SettlementRepositoryImpl;
import data.SoundPlayerImpl;
import data.SupportRepositoryImpl;
import data.TraversedDistanceRepositoryImpl;
import data.TutorialRepositoryImpl;
import data.UserRepositoryImpl;
import data.UserSettingsStoreImpl;
import data.ZoneConfigRepositoryImpl;

import polling.DrivePollService;

import app.driver.domain.GetDriveProposal;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

import java.util.ArrayList;
import java.util.Arrays;

import javax.net.ssl.TrustManager;

import launcher.ApplicationServiceStarter;

import location.LocationUpdater;

import app.driver.services.AppServicesStarter;
import microservice.BroadcastReceiversService;
import app.driver.services.DriveProposalPollingMicroService;
import app.driver.services.FloatingWidgetService;
import app.driver.services.OngoingRideNotificationService;
import app.driver.services.ServerConnectionService;

import navigation.Navigator;
import navigation.ScreenNavigatorImpl;

import feedback.DriveRatingNavigator;
import navigators.RideNavigator;

import polling.DrivePollServiceImpl;

import proposal.DriveProposalStarter;
import proposal.DriveProposalStarterImpl;

import proposalnav.RideProposalNavigator;
import proposalnav.RideProposalNavigatorImpl;

import provider.ConnectivityStatusProvider;
import provider.LocationProvider;

import publisher.RideStatusPublisher;
import publisher.RideStatusPublisherImpl;

import ratenav.DriveRatingNavigatorImpl;
import feedback.FaqNavigator;
import feedback.FaqNavigatorImpl;

import rating.RatingStore;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigImpl;

import app.data.repository.AdventureRepository;
import app.data.repository.AppStateRepository;
import app.data.repository.AppUpdateRepository;
import app.data.repository.AuthRepository;
import app.data.repository.CreditRepository;
import app.data.repository.DeveloperSettingsStore;
import app.data.repository.DriveRepository;
import app.data.repository.DriverLocationRepository;
import app.data.repository.DriverRepository;
import app.data.repository.DriverStatusStore;
import app.data.repository.DeviceInfoStore;
import app.data.repository.HeatmapRepository;
import repository.FeedbackDataRepository;
import app.data.repository.LineFraudReporter;
import app.data.repository.LocationLogger;
import app.data.repository.LoyaltyRepository;
import app.data.repository.MessageRepository;
import app.data.repository.PaymentRepository;
import app.data.repository.RideProposalStore;
import app.data.repository.RideRepository;
import app.data.repository.ServerConnectionStatusProvider;
import app.data.repository.ServerTimeStore;
import app.data.repository.SettlementRepository;
import app.data.repository.RideSoundPlayer;
import app.data.repository.SupportTicketRepository;
import app.data.repository.TraversedDistanceRepository;
import app.data.repository.TutorialRepository;
import app.data.repository.UserSessionRepository;
import app.data.repository.UserSettingsStore;
import app.data.repository.ZoneConfigRepository;

import request.RideRequestStore;
import request.RideRequestStoreImpl;

import ridenav.RideNavigatorImpl;

import route.DriverRouteSource;
import route.LocalRouteSource;
import route.RouteRepository;
import route.RouteRepositoryImpl;

import scope.ScopeRoot;

import app.di.ComponentScopeTree;

import screen.ScreenNavigator;

import starter.ServiceStarter;

import status.GpsStatus;
import status.InternetStatus;
import app.driver.events.ServerConnectionEvent;

import step.DriveStep;

import steps.AlertDriveStep;
import steps.BasicDriveStep;

import store.ConfigStore;
import store.DataStore;
import store.DriverStore;
import store.ProfileStore;
import store.RideDataStore;
import store.RideStore;
import store.SessionStore;
import store.TripStore;
import store.WalletStore;
import store.ZoneStore;

import taxi.tap30.api.AdventureApi;
import taxi.tap30.api.AppApi;
import taxi.tap30.api.ConnectionCheckApi;
import taxi.tap30.api.CreditApi;
import taxi.tap30.api.DebugApi;
import taxi.tap30.api.DriveApi;
import taxi.tap30.api.DriverApi;
import taxi.tap30.api.LoyaltyApi;
import taxi.tap30.api.PaymentApi;
import taxi.tap30.api.RideApi;
import taxi.tap30.api.RideProposalApi;
import taxi.tap30.api.SupportApi;
import taxi.tap30.api.TraverseDistanceAPI;
import taxi.tap30.api.gson.TypeAdapterFactoryKt;
import taxi.tap30.driver.DriverApplicationObserver;
import taxi.tap30.driver.receiver.GpsStatusChangeReceiver;
import taxi.tap30.driver.receiver.InternetStatusChangeReceiver;
import taxi.tap30.driver.receiver.NotificationOnClickBroadcastReceiver;

import taxinavigation.TaxiNavigator;

import tracking.LocationSettings;
import tracking.RideStatusTracker;

import usecase.DriveLocationUseCase;
import usecase.DriveStateUseCase;

import version.VersionManager;

import versioning.VersionManagerImpl;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;

/**
 * Application module for general purpose usage
 */
public class AppModule {

    /**
     * Held for the module's whole life and read by provideApplication, provideApplicationContext,
     * provideServiceStarter and getResources.
     */
    public final Application application;

    /**
     * Stores the application without any check, so a null passed here surfaces only later, when
     * one of those providers dereferences it.
     */
    public AppModule(Application application) {
        this.application = application;
    }

    /**
     * One-element array built once per module. Instance field initializers run before the
     * constructor body, so anything AppTrustManager reads from the module inside its own
     * constructor still sees application as null.
     */
    public final TrustManager[] trustManagers =
            new TrustManager[]{
                    new AppTrustManager(this)};

    /**
     * Hands out the application-level Context rather than the Application object itself; that
     * context lives as long as the process, so the long-lived services and repositories below can
     * hold it.
     */
    public Context provideApplicationContext() {
        return application.getApplicationContext();
    }

    /**
     * PostExecutionThread is satisfied by a method reference, so each call of its single abstract
     * method returns the Android main-thread scheduler. LocationProvider, LocationUpdater,
     * RideStatusTracker and ConnectivityStatusProvider each receive it together with a
     * UseCaseExecutor.
     */
    public PostExecutionThread providePostExecutionThread() {
        return AndroidSchedulers::mainThread;
    }

    /**
     * The stores from here down to LocationCache take no arguments. Each call makes a separate
     * instance, so two callers see the same data only if the same instance reaches both.
     */
    public SettingsStore provideSettingsStore() {
        return new SettingsStore();
    }

    public DataStore provideDataStore() {
        return new DataStore();
    }

    public SessionStore provideSessionStore() {
        return new SessionStore();
    }

    public TripStore provideTripStore() {
        return new TripStore();
    }

    public ProfileStore provideProfileStore() {
        return new ProfileStore();
    }

    public WalletStore provideWalletStore() {
        return new WalletStore();
    }

    public ZoneStore provideZoneStore() {
        return new ZoneStore();
    }

    public RideStore provideRideStore() {
        return new RideStore();
    }

    public DriverStore provideDriverStore() {
        return new DriverStore();
    }

    public VehicleStore provideVehicleStore() {
        return new VehicleStore();
    }

    public RatingStore provideRatingStore() {
        return new RatingStore();
    }

    /**
     * Bound through the RideRequestStore interface, so callers such as provideNavigator see only
     * that type while the object is a RideRequestStoreImpl.
     */
    public RideRequestStore provideRideRequestStore() {
        return new RideRequestStoreImpl();
    }

    public LocationCache provideLocationCache() {
        return new LocationCache();
    }

    /**
     * Dagger binds by return type, not by method name, so this provides RideDataStore.
     */
    public RideDataStore provideRideDataStore() {
        return new RideDataStore();
    }

    public FeedbackDataRepository provideFeedbackRepository() {
        return new FeedbackDataRepositoryImpl();
    }

    /**
     * The fraud reporter is built on the ride API, and OngoingRideNotificationService receives it
     * as its third argument.
     */
    public LineFraudReporter provideLineFraudReporter(RideApi rideApi) {
        return new LineFraudReporterImpl(rideApi);
    }

    public RideNavigator provideRideNavigator() {
        return new RideNavigatorImpl();
    }

    public RideProposalNavigator provideRideProposalNavigator() {
        return new RideProposalNavigatorImpl();
    }

    public UserSettingsStore provideUserSettingsStore() {
        return new UserSettingsStoreImpl();
    }

    public ServerTimeStore provideServerTimeStore() {
        return new ServerTimeStoreImpl();
    }

    /**
     * The distance repository wraps only this API type. Note the upper-case API suffix, unlike the
     * other API interfaces in this module.
     */
    public TraversedDistanceRepository provideTraversedDistanceRepository(TraverseDistanceAPI traverseDistanceApi) {
        return new TraversedDistanceRepositoryImpl(traverseDistanceApi);
    }

    /**
     * DrivePollServiceImpl takes driveRepository before driverRepository, the reverse of this
     * parameter list. The steps list arrives in the order provideSteps builds it.
     */
    public DrivePollService provideDrivePollService(Context context,
                                                  ArrayList<DriveStep> steps,
                                                  DriverRepository driverRepository,
                                                  DriveRepository driveRepository,
                                                  RideRepository rideRepository,
                                                  AppUpdateRepository appUpdateRepository,
                                                  DriverStatusStore driverStatusStore) {
        return new DrivePollServiceImpl(context, steps, driveRepository,
                driverRepository, rideRepository, appUpdateRepository, driverStatusStore);
    }

    /**
     * The method name does not match the bound type, which is DriveRatingNavigator.
     * TalriTiaNavigatorFactory calls the method by this exact name, so a rename has to be made in
     * that factory too.
     */
    public DriveRatingNavigator provideTalriTiaNavigator() {
        return new DriveRatingNavigatorImpl();
    }

    /**
     * The observer gets the same AppStateRepository type that AppServicesStarter also receives.
     */
    public DriverApplicationObserver provideDriverApplicationObserver(AppStateRepository appStateRepository) {
        return new DriverApplicationObserver(appStateRepository);
    }

    /**
     * The event source here carries LifecycleEvent, as its type argument shows. It comes from
     * provideLifecycleEventSource.
     */
    public FloatingWidgetService provideFloatingWidgetService(final RxEventSource<LifecycleEvent> lifecycleEvents,
                                                          Context context, UserSettingsStore userSettingsStore) {
        return new FloatingWidgetService(lifecycleEvents, context, userSettingsStore);
    }

    /**
     * The event source here carries EssentialWorkingModulesEvent and comes from provideRideStatusSource.
     */
    public OngoingRideNotificationService provideOngoingRideNotificationService(final RxEventSource<EssentialWorkingModulesEvent> rideStatusSource,
                                                                     Context context, LineFraudReporter lineFraudReporter) {
        return new OngoingRideNotificationService(rideStatusSource, context, lineFraudReporter);
    }

    public ServerConnectionService provideServerConnectionService(
            ServerConnectionStatusProvider connectionStatusProvider, RxEventSource<ServerConnectionEvent>
            serverConnectionSource) {
        return new ServerConnectionService(connectionStatusProvider, serverConnectionSource);
    }

    public DriveStateUseCase provideDriveStateUseCase(
            DeveloperSettingsStore developerSettingsStore,
            RouteRepository routeRepository,
            DriverLocationRepository driverLocationRepository,
            DriverStatusStore driverStatusStore) {
        // The arguments are reordered here: the constructor takes the location repository first
        // and the developer settings last, the reverse of the parameter list. All four types
        // differ, so the compiler rejects any misplaced argument.
        return new DriveStateUseCase(
                driverLocationRepository,
                driverStatusStore,
                routeRepository,
                developerSettingsStore);
    }

    public AppServicesStarter provideAppServicesStarter(AppStateRepository appStateRepository, ServiceStarter serviceStarter) {
        // Pairs the app-state repository with a ServiceStarter, which this module builds as an
        // ApplicationServiceStarter.
        return new AppServicesStarter(appStateRepository, serviceStarter);
    }

    public DriveProposalPollingMicroService provideDriveProposalPollingService(Context context,
                                                                  GetDriveProposal getDriveProposal,
                                                                  RideProposalNavigator rideProposalNavigator,
                                                                  DriverRepository driverRepository,
                                                                  AnalyticsAgent analyticsAgent,
                                                                  RideProposalStore rideProposalStore,
                                                                  DriverStatusStore driverStatusStore,
                                                                  DriveProposalStarter driveProposalStarter) {
        // The constructor order differs from the parameter list: the navigator comes before the
        // use case, and the driver repository and status store move behind the proposal store and
        // the starter. All eight types are distinct, so a swap fails to compile rather than
        // silently passing the wrong object.
        return new DriveProposalPollingMicroService(context, rideProposalNavigator, getDriveProposal,
                analyticsAgent, rideProposalStore, driverRepository, driveProposalStarter, driverStatusStore);
    }

    /**
     * The proposal use case needs nothing but the ride repository.
     */
    public GetDriveProposal provideGetDriveProposal(RideRepository rideRepository) {
        return new GetDriveProposal(rideRepository);
    }

    /**
     * The SupportTicketRepository interface is backed by SupportRepositoryImpl, and
     * provideTutorialRepository also reads from the same SupportApi type.
     */
    public SupportTicketRepository provideSupportTicketRepository(SupportApi supportApi) {
        return new SupportRepositoryImpl(supportApi);
    }

    public RideProposalStore provideRideProposalStore(RideProposalApi rideProposalApi) {
        return new RideProposalStoreImpl(rideProposalApi);
    }

    /**
     * Ride and drive repositories each wrap only their own API interface.
     */
    public RideRepository provideRideRepository(RideApi rideApi) {
        return new RideRepositoryImpl(rideApi);
    }

    public DriveRepository provideDriveRepository(DriveApi driveApi) {
        return new DriveRepositoryImpl(driveApi);
    }

    public Handler provideBackgroundHandler() {
        // Each call starts a new thread with this name. start must come before getLooper, because
        // getLooper returns null for a thread that has not been started.
        final HandlerThread handlerThread = new HandlerThread("BACKGROUND_RECEIVER_THREAD");
        handlerThread.start();
        // Work posted to the returned Handler runs on that background thread, not on the main
        // thread; BroadcastReceiversService takes a Handler parameter.
        return new Handler(handlerThread.getLooper());
    }

    public AdventureRepository provideAdventureRepository(AdventureApi adventureApi) {
        return new AdventureRepositoryImpl(adventureApi);
    }

    /**
     * Returns the exact Application passed to the constructor, unlike provideApplicationContext,
     * which asks it for its context.
     */
    public Application provideApplication() {
        return application;
    }

    public ServiceStarter provideServiceStarter() {
        // The starter is built on the stored Application field, not on an injected Context.
        return new ApplicationServiceStarter(application);
    }

    public CrashReporter provideCrashReporter() {
        return new DefaultCrashReporter();
    }

    public UseCaseExecutor provideUseCaseExecutor() {
        // Uses the same method-reference pattern as the main-thread provider. Here UseCaseExecutor
        // yields the RxJava io scheduler, whose thread pool grows as needed for blocking work.
        return Schedulers::io;
    }

    public RouteRepository provideRouteRepository(DriverLocationRepository driverLocationRepository, Context context) {
        // Builds two route sources and passes them to RouteRepositoryImpl with the local one
        // first. The local source uses only the context, while the driver source also reads the
        // driver location repository.
        return new RouteRepositoryImpl(new LocalRouteSource(context), new DriverRouteSource(context, driverLocationRepository));
    }

    public UserAccountManager provideUserAccountManager(AccountManager accountManager, Context context) {
        return new UserAccountManagerImpl(accountManager, context);
    }

    public AccountManager provideAndroidAccountManager(Context context) {
        // AccountManager.get returns the system account manager for the given context.
        // UserAccountManagerImpl receives it along with the context.
        return AccountManager.get(context);
    }

    public LocationManager provideLocationManager(Context context) {
        // getSystemService returns Object, hence the cast. The vibrator and connectivity providers
        // below follow the same pattern with their own service keys.
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * A new receiver per call; BroadcastReceiversService takes one as its fourth argument.
     */
    public NotificationOnClickBroadcastReceiver provideNotificationClickReceiver() {
        return new NotificationOnClickBroadcastReceiver();
    }

    /**
     * This parameter shadows the field of the same name, so RemoteConfigImpl gets whatever
     * Application the graph injects, not necessarily the stored field.
     */
    public RemoteConfig provideRemoteConfig(Application application) {
        return new RemoteConfigImpl(application);
    }

    public InternetStatusChangeReceiver provideInternetStatusChangeReceiver(RxEventSource<InternetStatus>
                                                                                    internetStatusSource) {
        // The receiver publishes into the InternetStatus event source. BroadcastReceiversService
        // is given both this receiver and a source of the same type.
        return new InternetStatusChangeReceiver(internetStatusSource);
    }

    public GpsStatusChangeReceiver provideGpsStatusChangeReceiver(LocationManager locationManager
            , RxEventSource<GpsStatus> gpsStatusSource) {
        // The GPS receiver needs the system LocationManager in addition to its event source.
        return new GpsStatusChangeReceiver(locationManager, gpsStatusSource);
    }

    /**
     * Returns the InternetStatus source. The five event-source providers
     * are matched by their type argument, and each passes this module to its source.
     */
    public RxEventSource<InternetStatus> provideInternetStatusSource() {
        return new InternetStatusEventSource(this);
    }

    public RxEventSource<ServerConnectionEvent> provideServerConnectionSource() {
        return new ServerConnectionEventSource(this);
    }

    public RxEventSource<LifecycleEvent> provideLifecycleEventSource() {
        return new LifecycleEventSource(this);
    }

    public RxEventSource<EssentialWorkingModulesEvent> provideRideStatusSource() {
        return new RideStatusEventSource(this);
    }

    public RxEventSource<GpsStatus> provideGpsStatusSource() {
        return new GpsStatusEventSource(this);
    }

    public Vibrator provideVibrator(Context context) {
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public ConnectivityManager provideConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * VersionManagerFactory calls this with a UserAccountManager taken from its provider.
     */
    public VersionManager provideVersionManager(UserAccountManager accountManager) {
        return new VersionManagerImpl(accountManager);
    }

    /**
     * A no-argument settings object; DriveProposalStarterImpl receives it as its second argument.
     */
    public LocationSettings provideLocationSettings() {
        return new LocationSettings();
    }

    public LocationProvider provideLocationProvider(UseCaseExecutor useCaseExecutor,
                                                    PostExecutionThread postExecutionThread, LocationManager locationManager) {
        // Combines the io scheduler source, the main-thread scheduler source and the system
        // LocationManager, in that order.
        return new LocationProvider(useCaseExecutor, postExecutionThread, locationManager);
    }

    public CalligraphyConfig provideCalligraphyConfig() {
        // The default font applies to views that name no font of their own, and the path is looked
        // up in the app's assets.
        return new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/IRANSans_Medium.ttf")
                // attribute resource id that holds the font path
                .setFontAttrId(io.github.inflationx.calligraphy3.R.attr.fontPath)
                .build();
    }

    public MediaPlayer provideMediaPlayer() {
        // A fresh MediaPlayer on each call; SoundPlayerImpl receives one together with the
        // vibrator and user settings.
        return new MediaPlayer();
    }

    public TaxiNavigator provideTaxiNavigator() {
        return new TaxiNavigator();
    }

    public AnalyticsAgent provideAnalyticsAgent() {
        return new AnalyticsAgentImpl();
    }

    public Navigator provideNavigator(RideProposalNavigator rideProposalNavigator,
                                           AdventureNavigator adventureNavigator,
                                           RideRequestStore rideRequestStore) {
        // Navigator composes the ride proposal navigator, the adventure navigator and the ride
        // request store, in parameter order.
        return new Navigator(rideProposalNavigator,adventureNavigator,rideRequestStore);
    }

    public FaqNavigator provideFaqNavigator() {
        return new FaqNavigatorImpl();
    }

    public AdventureNavigator provideAdventureNavigator(){
        return new AdventureNavigatorImpl();
    }

    public LocationUpdater provideLocationUpdater(PostExecutionThread postExecutionThread,
                                                  UseCaseExecutor useCaseExecutor,
                                                  WalletStore walletStore) {
        // The parameters list the main thread first, but the constructor takes the executor first.
        // The types differ, so a swap would not compile.
        return new LocationUpdater(useCaseExecutor, postExecutionThread, walletStore);
    }

    public DriveProposalStarter provideDriveProposalStarter(Context context, LocationSettings locationSettings,
                                                      DriverStatusStore driverStatusStore) {
        // The proposal starter combines the context, the location settings and the driver status
        // store, and the polling micro-service receives it.
        return new DriveProposalStarterImpl(context, locationSettings, driverStatusStore);
    }

    public ComponentScopeTree provideComponentScopeTree(ScopeRoot scopeRoot) {
        // The tree is rooted at the application component that scopeRoot returns at the moment
        // this method is called.
        return new ComponentScopeTree(scopeRoot.getApplicationComponent());
    }

    public LocationLogger provideLocationLogger(DebugApi debugApi, Context context) {
        // The logger sends through DebugApi and also keeps the context.
        return new LocationLoggerImpl(debugApi, context);
    }

    public UserSessionRepository provideUserSessionRepository(Context context, Gson gson) {
        // Passes a fixed integer constant as the second constructor argument, between the context
        // and Gson.
        return new UserRepositoryImpl(context, 102014003, gson);
    }

    public ConnectivityStatusProvider provideConnectivityStatusProvider(UseCaseExecutor useCaseExecutor,
                                                                        PostExecutionThread postExecutionThread,
                                                                        ConnectivityManager connectivityManager) {
        // Built the same way as LocationProvider, but with the ConnectivityManager from
        // provideConnectivityManager as the last argument.
        return new ConnectivityStatusProvider(useCaseExecutor, postExecutionThread, connectivityManager);
    }

    /**
     * Each API provider from here on hands its interface class to the injected Retrofit and
     * returns the result unchanged.
     */
    public SupportApi provideSupportApi(Retrofit retrofit) {
        return retrofit.create(SupportApi.class);
    }

    /**
     * Retrofit.create throws IllegalArgumentException when given a type that is not an interface,
     * so a mistake in any of these API types appears at the first call, not at compile time.
     */
    public AdventureApi provideAdventureApi(Retrofit retrofit) {
        return retrofit.create(AdventureApi.class);
    }

    public RideApi provideRideApi(Retrofit retrofit) {
        return retrofit.create(RideApi.class);
    }

    public DriverApi provideDriverApi(Retrofit retrofit) {
        return retrofit.create(DriverApi.class);
    }

    public TraverseDistanceAPI provideTraverseDistanceApi(Retrofit retrofit) {
        return retrofit.create(TraverseDistanceAPI.class);
    }

    public DriveApi provideDriveApi(Retrofit retrofit) {
        return retrofit.create(DriveApi.class);
    }

    public RideProposalApi provideRideProposalApi(Retrofit retrofit) {
        return retrofit.create(RideProposalApi.class);
    }

    public DebugApi provideDebugApi(Retrofit retrofit) {
        return retrofit.create(DebugApi.class);
    }

    public ConnectionCheckApi provideConnectionCheckApi(Retrofit retrofit) {
        return retrofit.create(ConnectionCheckApi.class);
    }

    public AppApi provideAppApi(Retrofit retrofit) {
        return retrofit.create(AppApi.class);
    }

    public CreditApi provideCreditApi(Retrofit retrofit) {
        return retrofit.create(CreditApi.class);
    }

    public LoyaltyApi provideLoyaltyApi(Retrofit retrofit) {
        return retrofit.create(LoyaltyApi.class);
    }

    public PaymentApi providePaymentApi(Retrofit retrofit) {
        return retrofit.create(PaymentApi.class);
    }

    public Gson provideGson() {
        // Each letter and symbol is quoted, and so is the trailing Z, so the Z is matched as
        // literal text rather than parsed as a zone offset. Times are then read and written in the
        // formatter's default time zone.
        return new GsonBuilder().setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'")
                .registerTypeAdapterFactory(TypeAdapterFactoryKt.getFaqTypeAdapter())
                .registerTypeAdapterFactory(TypeAdapterFactoryKt.getLoyaltyStatusTypeAdapter())
                .registerTypeAdapterFactory(TypeAdapterFactoryKt.getZoneConfigAdapter()).create();
    }

    public ScreenNavigator provideScreenNavigator() {
        return new ScreenNavigatorImpl();
    }

    public ConfigStore provideConfigStore() {
        return new ConfigStore();
    }

    /**
     * Unlike the provide methods, this reads resources straight from the stored Application rather
     * than from an injected Context.
     */
    public Resources getResources() {
        return application.getResources();
    }

    // Provides the tracker that follows ride status changes
    public RideStatusTracker provideRideStatusTracker(PostExecutionThread postExecutionThread,
                                                 UseCaseExecutor useCaseExecutor) {
        // The parameters list the main thread first, while the constructor takes the executor
        // first.
        return new RideStatusTracker(useCaseExecutor, postExecutionThread);
    }

    public DriveLocationUseCase provideDriveLocationUseCase(
            DeveloperSettingsStore developerSettingsStore,
            RouteRepository routeRepository,
            DriverLocationRepository driverLocationRepository,
            DriverStatusStore driverStatusStore) {
        // Takes the same four inputs in the same reordered sequence as provideDriveStateUseCase.
        return new DriveLocationUseCase(
                driverLocationRepository,
                driverStatusStore,
                routeRepository,
                developerSettingsStore);
    }

    public DriverStatusStore provideDriverStatusStore(Context context, Gson gson) {
        // DriverStatusStore is backed by DriverStatusRepositoryImpl, which needs the context and a
        // Gson.
        return new DriverStatusRepositoryImpl(context, gson);
    }

    public DriverLocationRepository provideDriverLocationRepository(DriverApi driverApi, Gson gson) {
        return new DriverLocationRepositoryImpl(driverApi, gson);
    }

    public DriverRepository provideDriverRepository(DriverApi driverApi, ServerTimeStore serverTimeStore) {
        // The driver repository pairs the driver API with the server time store.
        return new DriverRepositoryImpl(driverApi, serverTimeStore);
    }

    /**
     * The publisher wraps the same EssentialWorkingModulesEvent source type that the notification
     * service uses.
     */
    public RideStatusPublisher provideRideStatusPublisher(RxEventSource<EssentialWorkingModulesEvent> rideStatusSource) {
        return new RideStatusPublisherImpl(rideStatusSource);
    }

    public RideSoundPlayer provideRideSoundPlayer(Vibrator vibrator, UserSettingsStore userSettingsStore,
                                          MediaPlayer mediaPlayer, Context context) {
        // SoundPlayerImpl receives the four dependencies in parameter order.
        return new SoundPlayerImpl(vibrator, userSettingsStore, mediaPlayer, context);
    }

    public AppStateRepository provideAppStateRepository(AppApi appApi, Context context, Gson gson) {
        // App state is built from the app API, the context and a Gson.
        return new AppStateRepositoryImpl(appApi, context, gson);
    }

    public ArrayList<DriveStep> provideSteps(RideSoundPlayer soundPlayer, DriveRepository driveRepository) {
        // Arrays.asList gives a fixed-size list, so copying it into a new ArrayList makes the
        // result resizable, as the return type promises. BasicDriveStep comes first, then
        // AlertDriveStep with the sound player, and provideDrivePollService keeps that order.
        return new ArrayList<>(Arrays.asList(new DriveStep[]{new BasicDriveStep(), new AlertDriveStep(soundPlayer)}));
    }

    public ServerConnectionStatusProvider provideServerConnectionStatusProvider(ConnectionCheckApi connectionCheckApi) {
        // The connection status provider wraps only the connection-check API.
        return new ServerConnectionStatusProviderImpl(connectionCheckApi);
    }

    public BroadcastReceiversService provideBroadcastReceiversService(Context context,
                                                                      GpsStatusChangeReceiver gpsStatusChangeReceiver,
                                                                      InternetStatusChangeReceiver internetStatusChangeReceiver,
                                                                      NotificationOnClickBroadcastReceiver notificationClickReceiver,
                                                                      LocationProvider locationProvider,
                                                                      ConnectivityStatusProvider connectivityStatusProvider,
                                                                      RxEventSource<GpsStatus> gpsStatusSource,
                                                                      RxEventSource<InternetStatus> internetStatusSource,
                                                                      RxEventSource<ServerConnectionEvent> serverConnectionSource,
                                                                      UseCaseExecutor useCaseExecutor,
                                                                      RideStatusPublisher rideStatusPublisher,
                                                                      Handler handler) {
        // All twelve arguments pass straight through in parameter order. The three event sources
        // differ only in type argument, so handing over a source of the wrong kind fails to
        // compile.
        return new BroadcastReceiversService(context, gpsStatusChangeReceiver, internetStatusChangeReceiver,
                notificationClickReceiver, locationProvider, connectivityStatusProvider, gpsStatusSource,
                internetStatusSource, serverConnectionSource, useCaseExecutor, rideStatusPublisher, handler);
    }

    public CreditRepository provideCreditRepository(CreditApi creditApi) {
        return new CreditRepositoryImpl(creditApi);
    }

    public LoyaltyRepository provideLoyaltyRepository(LoyaltyApi loyaltyApi) {
        return new LoyaltyRepositoryImpl(loyaltyApi);
    }

    public PaymentRepository providePaymentRepository(PaymentApi paymentApi) {
        return new PaymentRepositoryImpl(paymentApi);
    }

    public SettlementRepository provideSettlementRepository(PaymentApi paymentApi) {
        // The settlement and payment repositories are both built on PaymentApi.
        return new SettlementRepositoryImpl(paymentApi);
    }

    public AppUpdateRepository provideAppUpdateRepository(AppApi appApi, Context context) {
        // The update repository also needs the context besides the app API.
        return new AppUpdateRepositoryImpl(appApi, context);
    }

    public AuthRepository provideAuthRepository(DriverApi driverApi, UserAccountManager userAccountManager) {
        // The auth repository combines the driver API with the user account manager.
        return new AuthRepositoryImpl(driverApi, userAccountManager);
    }

    public DeveloperSettingsStore provideDeveloperSettingsStore(Gson gson) {
        // This store takes only Gson and no context.
        return new DeveloperSettingsStoreImpl(gson);
    }

    public DeviceInfoStore provideDeviceInfoStore(Context context, Gson gson) {
        return new DeviceInfoStoreImpl(context, gson);
    }

    public HeatmapRepository provideHeatmapRepository(DriverApi driverApi) {
        // The heatmap, message and zone config repositories all read from DriverApi.
        return new HeatmapRepositoryImpl(driverApi);
    }

    public MessageEventSource provideMessageEventSource() {
        // A new MessageEventSource on each call; MessageRepositoryImpl receives one as its second
        // argument.
        return new MessageEventSource();
    }

    public MessageRepository provideMessageRepository(DriverApi driverApi, MessageEventSource messageEventSource) {
        return new MessageRepositoryImpl(driverApi, messageEventSource);
    }

    public TutorialRepository provideTutorialRepository(SupportApi supportApi) {
        return new TutorialRepositoryImpl(supportApi);
    }

    public ZoneConfigRepository provideZoneConfigRepository(DriverApi driverApi) {
        return new ZoneConfigRepositoryImpl(driverApi);
    }

    public ErrorParser provideErrorParser(Context context, AnalyticsAgent analyticsAgent) {
        // ErrorParser is backed by ErrorMessageParser, which gets the context and the analytics
        // agent.
        return new ErrorMessageParser(context, analyticsAgent);
    }
}
