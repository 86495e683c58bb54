/*
 * Builds the application's object graph from AppModule, DomainModule and NetworkModule and hands
 * its objects out through the ApplicationComponent methods and a few extra public getters. The
 * constructor only fills provider fields in initialize. No object is built until a getter calls
 * get(), which then walks the providers it depends on, each built on its first request and cached.
 * Network objects sit at the root of the chain: the OkHttp client feeds the Retrofit instance that
 * every API provider asks for. Builder collects the three modules and is the only way to create
 * the component.
 */
package app.core;

import account.UserAccountManager;

import analytics.AnalyticsAgent;

import android.accounts.AccountManager;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;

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
import app.data.repository.RideProposalStore;
import app.data.repository.RideRepository;
import app.data.repository.RideSoundPlayer;
import app.data.repository.SettlementRepository;
import app.data.repository.ServerTimeStore;
import app.data.repository.TraversedDistanceRepository;
import app.data.repository.TutorialRepository;
import app.data.repository.UserSessionRepository;
import app.data.repository.UserSettingsStore;
import app.data.repository.ZoneConfigRepository;
import app.di.ComponentScopeTree;
import app.di2.AppModule;
import app.di2.DomainModule;
import app.di2.InitialDataFactory;
import app.di2.NetworkModule;
import app.di2.SupportApiFactory;
import app.di2.TalriTiaNavigatorFactory;
import app.di3.AppDependencies;
import app.di3.AppDependenciesFactory;
import app.driver.events.EssentialWorkingModulesEvent;
import app.driver.events.ServerConnectionEvent;
import app.driver.services.AppServicesStarter;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import errors.ErrorParser;

import executor.PostExecutionThread;
import executor.UseCaseExecutor;

import feedback.DriveRatingNavigator;
import feedback.FaqNavigator;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

import javax.inject.Provider;

import location.LocationInfo;

import microservice.BroadcastReceiversService;
import app.tracking.location.LocationTrackerMicroService;
import app.data.repository.HeatmapRepository;
import app.data.repository.MessageRepository;
import app.data.repository.DeviceInfoStore;
import app.data.repository.LoyaltyRepository;
import app.data.repository.SupportTicketRepository;
import app.data.repository.PaymentRepository;
import app.driver.events.LifecycleEvent;
import app.driver.services.DriveProposalPollingMicroService;
import app.driver.services.FloatingWidgetService;
import app.driver.services.OngoingRideNotificationService;
import app.driver.services.ServerConnectionService;

import mock.MockpieProxy;

import navigation.Navigator;

import okhttp3.OkHttpClient;

import polling.DrivePollService;

import publisher.RideStatusPublisher;

import retrofit2.Retrofit;

import rx.events.RxEventSource;

import scope.ScopeRoot;

import starter.ServiceStarter;

import startup.GetInitialData;

import status.GpsStatus;
import status.InternetStatus;

import taxi.tap30.api.AdventureApi;
import taxi.tap30.api.AppApi;
import taxi.tap30.api.DriveApi;
import taxi.tap30.api.DriverApi;
import taxi.tap30.api.RideApi;
import taxi.tap30.api.RideProposalApi;
import taxi.tap30.api.SupportApi;
import taxi.tap30.api.TraverseDistanceAPI;
import taxi.tap30.driver.DriverApplicationObserver;

import version.VersionChecker;

/**
 * The application component as Dagger would generate it for AppModule, DomainModule and
 * NetworkModule. Every binding is a singleton of this component (DoubleCheck), built on first use.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Message of the NullPointerException that checked throws when a module method returns null.
   */
  private static final String NON_NULL = "Cannot return null from a non-@Nullable @Provides method";

  /**
   * Supplies most bindings. The provider lambdas read it only when they run, and its trustManagers
   * field is read when the OkHttp client is first built.
   */
  private final AppModule appModule;

  /**
   * Used only by InitialDataFactory for GetInitialData.
   */
  private final DomainModule domainModule;

  /**
   * Builds the OkHttp client and the Retrofit instance, and gives the base URL.
   */
  private final NetworkModule networkModule;

  /**
   * Each field is assigned once in initialize. Lambdas read the other fields only when get() runs,
   * so their order does not matter, but factories take provider objects at once, so whatever a
   * factory gets must be assigned before it.
   */
  private Provider<Context> contextProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<AppApi> appApiProvider;
  private Provider<DriverApi> driverApiProvider;
  private Provider<DriveApi> driveApiProvider;
  private Provider<RideApi> rideApiProvider;
  private Provider<RideProposalApi> rideProposalApiProvider;
  private Provider<AdventureApi> adventureApiProvider;
  private Provider<SupportApi> supportApiProvider;
  private Provider<TraverseDistanceAPI> traverseDistanceApiProvider;
  private Provider<UseCaseExecutor> useCaseExecutorProvider;
  private Provider<PostExecutionThread> postExecutionThreadProvider;
  private Provider<AnalyticsAgent> analyticsAgentProvider;
  private Provider<ServerTimeStore> serverTimeStoreProvider;
  private Provider<UserSettingsStore> userSettingsStoreProvider;
  private Provider<AppStateRepository> appStateRepositoryProvider;
  private Provider<AppUpdateRepository> appUpdateRepositoryProvider;
  private Provider<UserAccountManager> userAccountManagerProvider;
  private Provider<AuthRepository> authRepositoryProvider;
  private Provider<UserSessionRepository> userSessionRepositoryProvider;
  private Provider<DriverRepository> driverRepositoryProvider;
  private Provider<DriveRepository> driveRepositoryProvider;
  private Provider<RideRepository> rideRepositoryProvider;
  private Provider<DriverLocationRepository> driverLocationRepositoryProvider;
  private Provider<RideProposalStore> rideProposalStoreProvider;
  private Provider<DriverStatusStore> driverStatusStoreProvider;
  private Provider<AdventureRepository> adventureRepositoryProvider;
  private Provider<CreditRepository> creditRepositoryProvider;
  private Provider<SettlementRepository> settlementRepositoryProvider;
  private Provider<TutorialRepository> tutorialRepositoryProvider;
  private Provider<DeveloperSettingsStore> developerSettingsStoreProvider;
  private Provider<TraversedDistanceRepository> traversedDistanceRepositoryProvider;
  private Provider<RideSoundPlayer> rideSoundPlayerProvider;
  private Provider<DrivePollService> drivePollServiceProvider;
  private Provider<Navigator> navigatorProvider;
  private Provider<ServiceStarter> serviceStarterProvider;
  private Provider<DriveRatingNavigator> driveRatingNavigatorProvider;
  private Provider<FaqNavigator> faqNavigatorProvider;
  private Provider<LocationInfo> locationInfoProvider;
  private Provider<MockpieProxy> mockpieProxyProvider;
  private Provider<ErrorParser> errorParserProvider;
  private Provider<GetInitialData> getInitialDataProvider;
  private Provider<AppDependencies> appDependenciesProvider;
  private Provider<ComponentScopeTree> scopeTreeProvider;
  private Provider<CalligraphyConfig> calligraphyConfigProvider;
  private Provider<LocationManager> locationManagerProvider;
  /**
   * Each event source is one instance per component, so every object given the same source, such
   * as the GPS receiver and BroadcastReceiversService, holds that same instance.
   */
  private Provider<RxEventSource<GpsStatus>> gpsStatusSourceProvider;
  private Provider<RxEventSource<InternetStatus>> internetStatusSourceProvider;
  private Provider<RxEventSource<ServerConnectionEvent>> serverConnectionSourceProvider;
  /**
   * Holds the RxEventSource of EssentialWorkingModulesEvent; the same instance goes to
   * RideStatusPublisher and OngoingRideNotificationService.
   */
  private Provider<RxEventSource<EssentialWorkingModulesEvent>> rideStatusSourceProvider;
  private Provider<RxEventSource<LifecycleEvent>> lifecycleEventSourceProvider;
  private Provider<RideStatusPublisher> rideStatusPublisherProvider;
  private Provider<DriverApplicationObserver> driverApplicationObserverProvider;
  private Provider<AppServicesStarter> appServicesStarterProvider;
  private Provider<BroadcastReceiversService> broadcastReceiversServiceProvider;
  private Provider<FloatingWidgetService> floatingWidgetServiceProvider;
  private Provider<PaymentRepository> paymentRepositoryProvider;
  private Provider<SupportTicketRepository> supportTicketRepositoryProvider;
  private Provider<LoyaltyRepository> loyaltyRepositoryProvider;
  private Provider<DeviceInfoStore> deviceInfoStoreProvider;
  private Provider<LocationTrackerMicroService> locationTrackerServiceProvider;
  private Provider<HeatmapRepository> heatmapRepositoryProvider;
  private Provider<MessageRepository> messageRepositoryProvider;
  private Provider<ZoneConfigRepository> zoneConfigRepositoryProvider;
  private Provider<OngoingRideNotificationService> ongoingRideNotificationServiceProvider;
  private Provider<ServerConnectionService> serverConnectionServiceProvider;
  private Provider<DriveProposalPollingMicroService> driveProposalPollingServiceProvider;

  /**
   * Private: only Builder.build calls it, with all three modules non-null.
   */
  private DaggerApplicationComponent(AppModule appModuleParam, DomainModule domainModuleParam,
      NetworkModule networkModuleParam) {
    this.appModule = appModuleParam;
    this.domainModule = domainModuleParam;
    this.networkModule = networkModuleParam;
    // Must run after the module fields are set, because SupportApiFactory,
    // TalriTiaNavigatorFactory and InitialDataFactory receive the modules during initialize; it
    // still builds no binding.
    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wraps a provider in Dagger's DoubleCheck: the first get() runs the wrapped provider, and later
   * calls return that same object, even from other threads.
   */
  private static <T> Provider<T> single(Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }

  /**
   * Passes a module result through, or throws a NullPointerException with NON_NULL when it is
   * null, so a null binding fails where it is built.
   */
  private static <T> T checked(T provided) {
    return Preconditions.checkNotNull(provided, NON_NULL);
  }

  private void initialize() {
    this.contextProvider = single(() -> checked(appModule.provideApplicationContext()));
    this.gsonProvider = single(() -> checked(appModule.provideGson()));
    // A local provider, not a field: only the Retrofit provider uses the client, and its lambda
    // captures this provider.
    final Provider<OkHttpClient> okHttpClientProvider = single(() -> checked(networkModule.provideOkHttpClient(contextProvider.get(), appModule.trustManagers)));
    // The base URL is computed from the context when Retrofit is built, which happens once because
    // the provider is cached.
    this.retrofitProvider = single(() -> checked(networkModule.provideRetrofit(okHttpClientProvider.get(), gsonProvider.get(), networkModule.provideBaseUrl(contextProvider.get()))));
    // Every API provider that builds from this Retrofit instance shares the client, Gson and base
    // URL it was built with.
    this.appApiProvider = single(() -> checked(appModule.provideAppApi(retrofitProvider.get())));
    this.driverApiProvider = single(() -> checked(appModule.provideDriverApi(retrofitProvider.get())));
    this.driveApiProvider = single(() -> checked(appModule.provideDriveApi(retrofitProvider.get())));
    this.rideApiProvider = single(() -> checked(appModule.provideRideApi(retrofitProvider.get())));
    this.rideProposalApiProvider = single(() -> checked(appModule.provideRideProposalApi(retrofitProvider.get())));
    this.adventureApiProvider = single(() -> checked(appModule.provideAdventureApi(retrofitProvider.get())));
    // The factory receives retrofitProvider itself at this point, so that field must already be
    // assigned above; DoubleCheck caches the result.
    this.supportApiProvider = DoubleCheck.provider(SupportApiFactory.create(appModule, retrofitProvider));
    this.traverseDistanceApiProvider = single(() -> checked(appModule.provideTraverseDistanceApi(retrofitProvider.get())));
    // The executor and post-execution thread have no dependencies. They are shared by
    // GetInitialData, AppDependencies, BroadcastReceiversService and its inline location and
    // connectivity providers.
    this.useCaseExecutorProvider = single(() -> checked(appModule.provideUseCaseExecutor()));
    this.postExecutionThreadProvider = single(() -> checked(appModule.providePostExecutionThread()));
    // The same analytics agent also reaches ErrorParser, AppDependencies and the drive proposal
    // polling service.
    this.analyticsAgentProvider = single(() -> checked(appModule.provideAnalyticsAgent()));
    this.serverTimeStoreProvider = single(() -> checked(appModule.provideServerTimeStore()));
    this.userSettingsStoreProvider = single(() -> checked(appModule.provideUserSettingsStore()));
    // GetInitialData, AppDependencies, the application observer and AppServicesStarter all get
    // this same AppStateRepository instance.
    this.appStateRepositoryProvider = single(() -> checked(appModule.provideAppStateRepository(appApiProvider.get(), contextProvider.get(), gsonProvider.get())));
    this.appUpdateRepositoryProvider = single(() -> checked(appModule.provideAppUpdateRepository(appApiProvider.get(), contextProvider.get())));
    // The Android AccountManager is made here only for this binding and is not kept elsewhere in
    // the component.
    this.userAccountManagerProvider = single(() -> {
      AccountManager accountManager = checked(appModule.provideAndroidAccountManager(contextProvider.get()));
      return checked(appModule.provideUserAccountManager(accountManager, contextProvider.get()));
    });
    // A first call to authRepository() runs this chain: authRepositoryProvider, then
    // driverApiProvider, retrofitProvider, okHttpClientProvider and contextProvider, then
    // userAccountManagerProvider. Each of these is built once and reused by later getters.
    this.authRepositoryProvider = single(() -> checked(appModule.provideAuthRepository(driverApiProvider.get(), userAccountManagerProvider.get())));
    // UserSessionRepository, DriverStatusStore and DeviceInfoStore each take the context and the
    // shared Gson rather than an API.
    this.userSessionRepositoryProvider = single(() -> checked(appModule.provideUserSessionRepository(contextProvider.get(), gsonProvider.get())));
    // Also takes the cached ServerTimeStore, the same one GetInitialData and AppDependencies
    // receive.
    this.driverRepositoryProvider = single(() -> checked(appModule.provideDriverRepository(driverApiProvider.get(), serverTimeStoreProvider.get())));
    this.driveRepositoryProvider = single(() -> checked(appModule.provideDriveRepository(driveApiProvider.get())));
    this.rideRepositoryProvider = single(() -> checked(appModule.provideRideRepository(rideApiProvider.get())));
    this.driverLocationRepositoryProvider = single(() -> checked(appModule.provideDriverLocationRepository(driverApiProvider.get(), gsonProvider.get())));
    // RideProposalStore is shared by GetInitialData, AppDependencies and the drive proposal
    // polling service.
    this.rideProposalStoreProvider = single(() -> checked(appModule.provideRideProposalStore(rideProposalApiProvider.get())));
    this.driverStatusStoreProvider = single(() -> checked(appModule.provideDriverStatusStore(contextProvider.get(), gsonProvider.get())));
    this.adventureRepositoryProvider = single(() -> checked(appModule.provideAdventureRepository(adventureApiProvider.get())));
    // The credit API is built inside this provider, so it is created once, on the first credit
    // repository request.
    this.creditRepositoryProvider = single(() -> checked(appModule.provideCreditRepository(checked(appModule.provideCreditApi(retrofitProvider.get())))));
    // providePaymentApi is called here and again for the payment repository, so the two
    // repositories come from separate module calls.
    this.settlementRepositoryProvider = single(() -> checked(appModule.provideSettlementRepository(checked(appModule.providePaymentApi(retrofitProvider.get())))));
    this.tutorialRepositoryProvider = single(() -> checked(appModule.provideTutorialRepository(supportApiProvider.get())));
    // DeveloperSettingsStore is built from Gson alone and also feeds LocationTrackerMicroService.
    this.developerSettingsStoreProvider = single(() -> checked(appModule.provideDeveloperSettingsStore(gsonProvider.get())));
    this.traversedDistanceRepositoryProvider = single(() -> checked(appModule.provideTraversedDistanceRepository(traverseDistanceApiProvider.get())));
    // Vibrator and MediaPlayer come from the module inline and are built only when the sound
    // player is first requested.
    this.rideSoundPlayerProvider = single(() -> checked(appModule.provideRideSoundPlayer(
        checked(appModule.provideVibrator(contextProvider.get())), userSettingsStoreProvider.get(),
        checked(appModule.provideMediaPlayer()), contextProvider.get())));
    // The same cached DriveRepository instance goes both to the steps built by provideSteps and to
    // the poll service itself.
    this.drivePollServiceProvider = single(() -> checked(appModule.provideDrivePollService(contextProvider.get(),
        checked(appModule.provideSteps(rideSoundPlayerProvider.get(), driveRepositoryProvider.get())),
        driverRepositoryProvider.get(), driveRepositoryProvider.get(), rideRepositoryProvider.get(),
        appUpdateRepositoryProvider.get(), driverStatusStoreProvider.get())));
    // The ride proposal navigator, adventure navigator and ride request store are built inline for
    // the Navigator only.
    this.navigatorProvider = single(() -> checked(appModule.provideNavigator(
        checked(appModule.provideRideProposalNavigator()), checked(appModule.provideAdventureNavigator()),
        checked(appModule.provideRideRequestStore()))));
    this.serviceStarterProvider = single(() -> checked(appModule.provideServiceStarter()));
    // A factory binding like the support API: the factory gets appModule during initialize.
    this.driveRatingNavigatorProvider = DoubleCheck.provider(TalriTiaNavigatorFactory.create(appModule));
    this.faqNavigatorProvider = single(() -> checked(appModule.provideFaqNavigator()));
    // LocationInfo and MockpieProxy are made with constructors, so no null check is needed.
    this.locationInfoProvider = single(() -> new LocationInfo(driverLocationRepositoryProvider.get()));
    this.mockpieProxyProvider = single(() -> new MockpieProxy());
    this.errorParserProvider = single(() -> checked(appModule.provideErrorParser(contextProvider.get(), analyticsAgentProvider.get())));
    // Every provider passed here must already be assigned above, because the factory takes the
    // provider objects now. The inline lambdas are not wrapped in single, so each get() on them
    // calls the module method, or constructs a VersionChecker, again.
    this.getInitialDataProvider = DoubleCheck.provider(InitialDataFactory.create(domainModule,
        useCaseExecutorProvider, postExecutionThreadProvider, appUpdateRepositoryProvider,
        () -> checked(appModule.provideDriverStore()), () -> checked(appModule.provideSessionStore()),
        () -> checked(appModule.provideWalletStore()), () -> checked(appModule.provideRideDataStore()),
        () -> checked(appModule.provideRideStore()), () -> checked(appModule.provideProfileStore()),
        () -> checked(appModule.provideDataStore()), () -> checked(appModule.provideZoneStore()),
        driverRepositoryProvider, driveRepositoryProvider, () -> checked(appModule.provideTripStore()),
        () -> new VersionChecker(contextProvider.get()), serverTimeStoreProvider, appStateRepositoryProvider,
        driverLocationRepositoryProvider, rideProposalStoreProvider, serviceStarterProvider, driverStatusStoreProvider));
    // The same rule holds: every provider in this list is assigned earlier in initialize,
    // otherwise the factory would receive null fields.
    this.appDependenciesProvider = DoubleCheck.provider(AppDependenciesFactory.create(useCaseExecutorProvider,
        postExecutionThreadProvider, navigatorProvider, analyticsAgentProvider, rideSoundPlayerProvider,
        userSettingsStoreProvider, adventureRepositoryProvider, rideProposalStoreProvider, driveRepositoryProvider,
        driverRepositoryProvider, driverLocationRepositoryProvider, drivePollServiceProvider, tutorialRepositoryProvider,
        locationInfoProvider, appStateRepositoryProvider, mockpieProxyProvider, driveRatingNavigatorProvider,
        faqNavigatorProvider, userSessionRepositoryProvider, driverStatusStoreProvider, serverTimeStoreProvider,
        serviceStarterProvider, developerSettingsStoreProvider, traverseDistanceApiProvider,
        traversedDistanceRepositoryProvider));
    // ScopeRoot is given this component; because that happens inside the lambda, the component is
    // fully constructed by then.
    this.scopeTreeProvider = single(() -> checked(appModule.provideComponentScopeTree(new ScopeRoot(this))));
    this.calligraphyConfigProvider = single(() -> checked(appModule.provideCalligraphyConfig()));
    // One LocationManager is shared by the GPS receiver, the location provider and
    // LocationTrackerMicroService.
    this.locationManagerProvider = single(() -> checked(appModule.provideLocationManager(contextProvider.get())));
    this.gpsStatusSourceProvider = single(() -> checked(appModule.provideGpsStatusSource()));
    this.internetStatusSourceProvider = single(() -> checked(appModule.provideInternetStatusSource()));
    this.serverConnectionSourceProvider = single(() -> checked(appModule.provideServerConnectionSource()));
    this.rideStatusSourceProvider = single(() -> checked(appModule.provideRideStatusSource()));
    this.lifecycleEventSourceProvider = single(() -> checked(appModule.provideLifecycleEventSource()));
    this.rideStatusPublisherProvider = single(() -> checked(appModule.provideRideStatusPublisher(rideStatusSourceProvider.get())));
    // The observer and AppServicesStarter both take the cached AppStateRepository, and
    // AppServicesStarter also takes the ServiceStarter.
    this.driverApplicationObserverProvider = single(() -> checked(appModule.provideDriverApplicationObserver(appStateRepositoryProvider.get())));
    this.appServicesStarterProvider = single(() -> checked(appModule.provideAppServicesStarter(appStateRepositoryProvider.get(), serviceStarterProvider.get())));
    // The GPS, internet and notification-click receivers, the location and connectivity providers
    // and a background handler are built inline and exist only inside this service. The event
    // sources, executor and publisher it gets are the shared cached instances.
    this.broadcastReceiversServiceProvider = single(() -> checked(appModule.provideBroadcastReceiversService(
        contextProvider.get(),
        checked(appModule.provideGpsStatusChangeReceiver(locationManagerProvider.get(), gpsStatusSourceProvider.get())),
        checked(appModule.provideInternetStatusChangeReceiver(internetStatusSourceProvider.get())),
        checked(appModule.provideNotificationClickReceiver()),
        checked(appModule.provideLocationProvider(useCaseExecutorProvider.get(), postExecutionThreadProvider.get(), locationManagerProvider.get())),
        checked(appModule.provideConnectivityStatusProvider(useCaseExecutorProvider.get(), postExecutionThreadProvider.get(),
            checked(appModule.provideConnectivityManager(contextProvider.get())))),
        gpsStatusSourceProvider.get(), internetStatusSourceProvider.get(), serverConnectionSourceProvider.get(),
        useCaseExecutorProvider.get(), rideStatusPublisherProvider.get(), checked(appModule.provideBackgroundHandler()))));
    this.paymentRepositoryProvider = single(() -> checked(appModule.providePaymentRepository(checked(appModule.providePaymentApi(retrofitProvider.get())))));
    this.supportTicketRepositoryProvider = single(() -> checked(appModule.provideSupportTicketRepository(supportApiProvider.get())));
    this.loyaltyRepositoryProvider = single(() -> checked(appModule.provideLoyaltyRepository(checked(appModule.provideLoyaltyApi(retrofitProvider.get())))));
    this.deviceInfoStoreProvider = single(() -> checked(appModule.provideDeviceInfoStore(contextProvider.get(), gsonProvider.get())));
    // Heatmap, message and zone config repositories all use the one DriverApi instance, as do the
    // auth, driver and driver location repositories.
    this.heatmapRepositoryProvider = single(() -> checked(appModule.provideHeatmapRepository(driverApiProvider.get())));
    // The message event source is built inline, so only this repository holds it.
    this.messageRepositoryProvider = single(() -> checked(appModule.provideMessageRepository(driverApiProvider.get(), checked(appModule.provideMessageEventSource()))));
    this.zoneConfigRepositoryProvider = single(() -> checked(appModule.provideZoneConfigRepository(driverApiProvider.get())));
    // Constructed directly with five cached dependencies rather than through a module method.
    this.locationTrackerServiceProvider = single(() -> new LocationTrackerMicroService(developerSettingsStoreProvider.get(), driverLocationRepositoryProvider.get(),
        contextProvider.get(), locationManagerProvider.get(), driverStatusStoreProvider.get()));
    // Gets the same lifecycle event source that lifecycleEvents() returns, plus the context and
    // user settings.
    this.floatingWidgetServiceProvider = single(() -> checked(appModule.provideFloatingWidgetService(
        lifecycleEventSourceProvider.get(), contextProvider.get(), userSettingsStoreProvider.get())));
    // The line fraud reporter gets the shared RideApi and exists only inside this service.
    this.ongoingRideNotificationServiceProvider = single(() -> checked(appModule.provideOngoingRideNotificationService(
        rideStatusSourceProvider.get(), contextProvider.get(), checked(appModule.provideLineFraudReporter(rideApiProvider.get())))));
    // The connection check API and status provider are built inline; the status source is the same
    // one serverConnectionEvents returns.
    this.serverConnectionServiceProvider = single(() -> checked(appModule.provideServerConnectionService(
        checked(appModule.provideServerConnectionStatusProvider(checked(appModule.provideConnectionCheckApi(retrofitProvider.get())))),
        serverConnectionSourceProvider.get())));
    // provideRideProposalNavigator is called here separately from the call made for Navigator. The
    // drive proposal starter gets inline location settings and the same cached DriverStatusStore
    // that this service also receives directly.
    this.driveProposalPollingServiceProvider = single(() -> checked(appModule.provideDriveProposalPollingService(contextProvider.get(),
        checked(appModule.provideGetDriveProposal(rideRepositoryProvider.get())), checked(appModule.provideRideProposalNavigator()),
        driverRepositoryProvider.get(), analyticsAgentProvider.get(), rideProposalStoreProvider.get(), driverStatusStoreProvider.get(),
        checked(appModule.provideDriveProposalStarter(contextProvider.get(), checked(appModule.provideLocationSettings()), driverStatusStoreProvider.get())))));
  }

  /**
   * Each getter calls get() on its cached provider, so repeated calls return the same instance and
   * only the first call builds its dependencies.
   */
  @Override public ComponentScopeTree scopeTree() { return scopeTreeProvider.get(); }
  @Override public AppDependencies appDependencies() { return appDependenciesProvider.get(); }
  @Override public Context context() { return contextProvider.get(); }
  @Override public AnalyticsAgent analyticsAgent() { return analyticsAgentProvider.get(); }
  @Override public DriveRatingNavigator driveRatingNavigator() { return driveRatingNavigatorProvider.get(); }
  @Override public GetInitialData getInitialData() { return getInitialDataProvider.get(); }
  @Override public AppUpdateRepository appUpdateRepository() { return appUpdateRepositoryProvider.get(); }
  @Override public AuthRepository authRepository() { return authRepositoryProvider.get(); }
  @Override public UserSessionRepository userSessionRepository() { return userSessionRepositoryProvider.get(); }
  @Override public ErrorParser errorParser() { return errorParserProvider.get(); }
  @Override public UseCaseExecutor useCaseExecutor() { return useCaseExecutorProvider.get(); }
  @Override public PostExecutionThread postExecutionThread() { return postExecutionThreadProvider.get(); }
  @Override public CalligraphyConfig calligraphyConfig() { return calligraphyConfigProvider.get(); }

  /**
   * What the Application starts at launch: the foreground/background observer and the app services.
   */
  public DriverApplicationObserver driverApplicationObserver() { return driverApplicationObserverProvider.get(); }
  /**
   * These public methods are not in ApplicationComponent, so callers need the
   * DaggerApplicationComponent type to reach them.
   */
  public AppServicesStarter appServicesStarter() { return appServicesStarterProvider.get(); }
  public BroadcastReceiversService broadcastReceiversService() { return broadcastReceiversServiceProvider.get(); }
  @Override public PaymentRepository paymentRepository() { return paymentRepositoryProvider.get(); }
  @Override public SupportTicketRepository supportTicketRepository() { return supportTicketRepositoryProvider.get(); }
  @Override public LoyaltyRepository loyaltyRepository() { return loyaltyRepositoryProvider.get(); }
  @Override public RideRepository rideRepository() { return rideRepositoryProvider.get(); }
  @Override public DeviceInfoStore deviceInfoStore() { return deviceInfoStoreProvider.get(); }
  @Override public HeatmapRepository heatmapRepository() { return heatmapRepositoryProvider.get(); }
  @Override public MessageRepository messageRepository() { return messageRepositoryProvider.get(); }
  @Override public ZoneConfigRepository zoneConfigRepository() { return zoneConfigRepositoryProvider.get(); }
  /**
   * No other binding depends on LocationTrackerMicroService, so it is built on the first call
   * here.
   */
  public LocationTrackerMicroService locationTrackerService() { return locationTrackerServiceProvider.get(); }
  public RideStatusPublisher rideStatusPublisher() { return rideStatusPublisherProvider.get(); }
  public RxEventSource<LifecycleEvent> lifecycleEvents() { return lifecycleEventSourceProvider.get(); }
  public FloatingWidgetService floatingWidgetService() { return floatingWidgetServiceProvider.get(); }
  public OngoingRideNotificationService ongoingRideNotificationService() { return ongoingRideNotificationServiceProvider.get(); }
  public ServerConnectionService serverConnectionService() { return serverConnectionServiceProvider.get(); }
  /**
   * Returns the same source that ServerConnectionService and BroadcastReceiversService were given.
   */
  @Override public RxEventSource<ServerConnectionEvent> serverConnectionEvents() { return serverConnectionSourceProvider.get(); }
  public DriveProposalPollingMicroService driveProposalPollingService() { return driveProposalPollingServiceProvider.get(); }
  /**
   * Neither repository is used by another binding, so these getters are where each is first built.
   */
  @Override public CreditRepository creditRepository() { return creditRepositoryProvider.get(); }
  @Override public SettlementRepository settlementRepository() { return settlementRepositoryProvider.get(); }

  /**
   * Collects the modules; each setter rejects null at once with a NullPointerException, and the
   * last call for a module wins.
   */
  public static final class Builder {
    private AppModule appModule;

    private DomainModule domainModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder domainModule(DomainModule domainModule) {
      this.domainModule = Preconditions.checkNotNull(domainModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * AppModule has no default; the other two modules are made here when not set.
     */
    public DaggerApplicationComponent build() {
      // Throws IllegalStateException when appModule was never set.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (domainModule == null) {
        this.domainModule = new DomainModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Each build() makes a new component with its own cached bindings, sharing only the module
      // objects given to this builder.
      return new DaggerApplicationComponent(appModule, domainModule, networkModule);
    }
  }
}
