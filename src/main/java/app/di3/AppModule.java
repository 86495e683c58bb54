package app.di3;

import TVM.ODB_2;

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
import app.data.repository.TutorialRepository;
import app.data.repository.UserSessionRepository;
import app.data.repository.UserSettingsStore;
import feedback.DriveNavigator;
import feedback.DriveRatingNavigator;
import feedback.FaqNavigator;
import feedback.FeedbackNavigator;
import location.LocationInfo;
import navigation.Navigator;
import proposal.RideProposalNavigator;
import ride.RideInfo;
import service.ServiceStarter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Koin module that binds the app's dependencies as singletons.
 */
public final class AppModule extends TVM.CVA_2 implements Function1 {
    /**
     * Providers read this field each time they resolve, not at registration, so it must be
     * assigned before the container looks anything up.
     */
    public final AppDependencies appDependencies;

    /**
     * This is the untyped Function1 entry point. The cast throws ClassCastException for any
     * argument that is not a BWT.NZV_2, and Unit.INSTANCE is returned because the Kotlin signature
     * returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((BWT.NZV_2) o);
        return Unit.INSTANCE;
    }

    /**
     * Declares 28 definitions on the receiver, each keyed by a Kotlin class and each of kind
     * Single. Every block follows the same steps: build the provider, attach it with
     * setDefinition, set the kind, then declare. The definition is complete before it is handed to
     * declareDefinition.
     */
    public final void invoke(BWT.NZV_2 receiver$0)
    {
        // This check runs before any definition is declared, so a null receiver leaves nothing
        // half-registered.
        TVM.RPN_2.checkParameterIsNotNull(receiver$0,"$receiver");
        // Providers built with this module reach appDependencies through it when they are invoked.
        WalletProvider walletProvider=new WalletProvider(this);
        HUK.HUI_2 companion=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind=HUK.YCE_2.Single;
        // The key is the Kotlin class of the bound type. All 28 keys in this module are distinct,
        // so each type has one binding here.
        HUK.OJW_2 definition=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(UserSessionRepository.class));
        definition.setDefinition(walletProvider);
        definition.setKind(kind);
        // Every declaration in this module passes the same two false flags. TraverseDistanceModule
        // uses the four-argument form for its Factory entry.
        receiver$0.declareDefinition(definition,new HUK.XTU_2(false,false));
        DriverStatusStoreProvider driverStatusStoreProvider=new DriverStatusStoreProvider(this);
        HUK.HUI_2 companion2=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind2=HUK.YCE_2.Single;
        HUK.OJW_2 definition2=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(DriverStatusStore.class));
        definition2.setDefinition(driverStatusStoreProvider);
        definition2.setKind(kind2);
        receiver$0.declareDefinition(definition2,new HUK.XTU_2(false,false));
        AuthProvider authProvider=new AuthProvider(this);
        HUK.HUI_2 companion3=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind3=HUK.YCE_2.Single;
        HUK.OJW_2 definition3=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(AppStateRepository.class));
        definition3.setDefinition(authProvider);
        definition3.setKind(kind3);
        receiver$0.declareDefinition(definition3,new HUK.XTU_2(false,false));
        FaqNavigatorProvider faqNavigatorProvider=new FaqNavigatorProvider(this);
        HUK.HUI_2 companion4=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind4=HUK.YCE_2.Single;
        HUK.OJW_2 definition4=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(FaqNavigator.class));
        definition4.setDefinition(faqNavigatorProvider);
        definition4.setKind(kind4);
        receiver$0.declareDefinition(definition4,new HUK.XTU_2(false,false));
        PaymentProvider paymentProvider=new PaymentProvider(this);
        HUK.HUI_2 companion5=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind5=HUK.YCE_2.Single;
        HUK.OJW_2 definition5=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(DriveRatingNavigator.class));
        definition5.setDefinition(paymentProvider);
        definition5.setKind(kind5);
        receiver$0.declareDefinition(definition5,new HUK.XTU_2(false,false));
        MockpieProxyProvider mockpieProxyProvider=new MockpieProxyProvider(this);
        HUK.HUI_2 companion6=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind6=HUK.YCE_2.Single;
        HUK.OJW_2 definition6=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(mock.MockpieProxy.class));
        definition6.setDefinition(mockpieProxyProvider);
        definition6.setKind(kind6);
        receiver$0.declareDefinition(definition6,new HUK.XTU_2(false,false));
        UseCaseExecutorProvider useCaseExecutorProvider=new UseCaseExecutorProvider(this);
        HUK.HUI_2 companion7=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind7=HUK.YCE_2.Single;
        HUK.OJW_2 definition7=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(executor.UseCaseExecutor.class));
        definition7.setDefinition(useCaseExecutorProvider);
        definition7.setKind(kind7);
        receiver$0.declareDefinition(definition7,new HUK.XTU_2(false,false));
        PostExecutionThreadProvider postExecutionThreadProvider=new PostExecutionThreadProvider(this);
        HUK.HUI_2 companion8=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind8=HUK.YCE_2.Single;
        HUK.OJW_2 definition8=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(executor.PostExecutionThread.class));
        definition8.setDefinition(postExecutionThreadProvider);
        definition8.setKind(kind8);
        receiver$0.declareDefinition(definition8,new HUK.XTU_2(false,false));
        AnalyticsAgentProvider analyticsAgentProvider=new AnalyticsAgentProvider(this);
        HUK.HUI_2 companion9=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind9=HUK.YCE_2.Single;
        HUK.OJW_2 definition9=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(analytics.AnalyticsAgent.class));
        definition9.setDefinition(analyticsAgentProvider);
        definition9.setKind(kind9);
        receiver$0.declareDefinition(definition9,new HUK.XTU_2(false,false));
        RideStateProvider rideStateProvider=new RideStateProvider(this);
        HUK.HUI_2 companion10=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind10=HUK.YCE_2.Single;
        HUK.OJW_2 definition10=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(drive.DrivePollService.class));
        definition10.setDefinition(rideStateProvider);
        definition10.setKind(kind10);
        receiver$0.declareDefinition(definition10,new HUK.XTU_2(false,false));
        TutorialRepositoryProvider tutorialRepositoryProvider=new TutorialRepositoryProvider(this);
        HUK.HUI_2 companion11=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind11=HUK.YCE_2.Single;
        HUK.OJW_2 definition11=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(TutorialRepository.class));
        definition11.setDefinition(tutorialRepositoryProvider);
        definition11.setKind(kind11);
        receiver$0.declareDefinition(definition11,new HUK.XTU_2(false,false));
        ReferralProvider referralProvider=new ReferralProvider(this);
        HUK.HUI_2 companion12=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind12=HUK.YCE_2.Single;
        HUK.OJW_2 definition12=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(DeveloperSettingsStore.class));
        definition12.setDefinition(referralProvider);
        definition12.setKind(kind12);
        receiver$0.declareDefinition(definition12,new HUK.XTU_2(false,false));
        SettingsProvider settingsProvider=new SettingsProvider(this);
        HUK.HUI_2 companion13=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind13=HUK.YCE_2.Single;
        HUK.OJW_2 definition13=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(ServerTimeStore.class));
        definition13.setDefinition(settingsProvider);
        definition13.setKind(kind13);
        receiver$0.declareDefinition(definition13,new HUK.XTU_2(false,false));
        // Like EmptyStateFactory, KoinQaProvider, RideProposalNavigatorProvider and
        // RideInfoFactory below, this is a shared INSTANCE, not an object built with this. These
        // five cannot read appDependencies through this module.
        ContextFactory contextFactory=ContextFactory.INSTANCE;
        HUK.HUI_2 companion14=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind14=HUK.YCE_2.Single;
        HUK.OJW_2 definition14=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(error.ErrorParser.class));
        definition14.setDefinition(contextFactory);
        definition14.setKind(kind14);
        receiver$0.declareDefinition(definition14,new HUK.XTU_2(false,false));
        RideSoundPlayerProvider rideSoundPlayerProvider=new RideSoundPlayerProvider(this);
        HUK.HUI_2 companion15=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind15=HUK.YCE_2.Single;
        HUK.OJW_2 definition15=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(RideSoundPlayer.class));
        definition15.setDefinition(rideSoundPlayerProvider);
        definition15.setKind(kind15);
        receiver$0.declareDefinition(definition15,new HUK.XTU_2(false,false));
        DriverLocationRepositoryProvider driverLocationRepositoryProvider=new DriverLocationRepositoryProvider(this);
        HUK.HUI_2 companion16=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind16=HUK.YCE_2.Single;
        HUK.OJW_2 definition16=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(DriverLocationRepository.class));
        definition16.setDefinition(driverLocationRepositoryProvider);
        definition16.setKind(kind16);
        receiver$0.declareDefinition(definition16,new HUK.XTU_2(false,false));
        DriveRepositoryProvider driveRepositoryProvider=new DriveRepositoryProvider(this);
        HUK.HUI_2 companion17=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind17=HUK.YCE_2.Single;
        HUK.OJW_2 definition17=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(DriveRepository.class));
        definition17.setDefinition(driveRepositoryProvider);
        definition17.setKind(kind17);
        receiver$0.declareDefinition(definition17,new HUK.XTU_2(false,false));
        DriverRepositoryProvider driverRepositoryProvider=new DriverRepositoryProvider(this);
        HUK.HUI_2 companion18=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind18=HUK.YCE_2.Single;
        HUK.OJW_2 definition18=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(DriverRepository.class));
        definition18.setDefinition(driverRepositoryProvider);
        definition18.setKind(kind18);
        receiver$0.declareDefinition(definition18,new HUK.XTU_2(false,false));
        UserSettingsStoreProvider userSettingsStoreProvider=new UserSettingsStoreProvider(this);
        HUK.HUI_2 companion19=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind19=HUK.YCE_2.Single;
        HUK.OJW_2 definition19=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(UserSettingsStore.class));
        definition19.setDefinition(userSettingsStoreProvider);
        definition19.setKind(kind19);
        receiver$0.declareDefinition(definition19,new HUK.XTU_2(false,false));
        RideProposalStoreProvider rideProposalStoreProvider=new RideProposalStoreProvider(this);
        HUK.HUI_2 companion20=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind20=HUK.YCE_2.Single;
        HUK.OJW_2 definition20=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(RideProposalStore.class));
        definition20.setDefinition(rideProposalStoreProvider);
        definition20.setKind(kind20);
        receiver$0.declareDefinition(definition20,new HUK.XTU_2(false,false));
        NavigatorProvider navigatorProvider=new NavigatorProvider(this);
        HUK.HUI_2 companion21=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind21=HUK.YCE_2.Single;
        HUK.OJW_2 definition21=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(Navigator.class));
        definition21.setDefinition(navigatorProvider);
        definition21.setKind(kind21);
        receiver$0.declareDefinition(definition21,new HUK.XTU_2(false,false));
        ConfigProvider configProvider=new ConfigProvider(this);
        HUK.HUI_2 companion22=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind22=HUK.YCE_2.Single;
        HUK.OJW_2 definition22=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(AdventureRepository.class));
        definition22.setDefinition(configProvider);
        definition22.setKind(kind22);
        receiver$0.declareDefinition(definition22,new HUK.XTU_2(false,false));
        // This is a shared INSTANCE, so no module reference is passed in.
        EmptyStateFactory emptyStateFactory=EmptyStateFactory.INSTANCE;
        HUK.HUI_2 companion23=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind23=HUK.YCE_2.Single;
        HUK.OJW_2 definition23=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(DriveNavigator.class));
        definition23.setDefinition(emptyStateFactory);
        definition23.setKind(kind23);
        receiver$0.declareDefinition(definition23,new HUK.XTU_2(false,false));
        KoinQaProvider koinQaProvider=KoinQaProvider.INSTANCE;
        HUK.HUI_2 companion24=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind24=HUK.YCE_2.Single;
        HUK.OJW_2 definition24=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(FeedbackNavigator.class));
        definition24.setDefinition(koinQaProvider);
        definition24.setKind(kind24);
        receiver$0.declareDefinition(definition24,new HUK.XTU_2(false,false));
        LocationProvider locationProvider=new LocationProvider(this);
        HUK.HUI_2 companion25=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind25=HUK.YCE_2.Single;
        HUK.OJW_2 definition25=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(LocationInfo.class));
        definition25.setDefinition(locationProvider);
        definition25.setKind(kind25);
        receiver$0.declareDefinition(definition25,new HUK.XTU_2(false,false));
        NavigationProvider navigationProvider=new NavigationProvider(this);
        HUK.HUI_2 companion26=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind26=HUK.YCE_2.Single;
        HUK.OJW_2 definition26=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(ServiceStarter.class));
        definition26.setDefinition(navigationProvider);
        definition26.setKind(kind26);
        receiver$0.declareDefinition(definition26,new HUK.XTU_2(false,false));
        RideProposalNavigatorProvider rideProposalNavigatorProvider=RideProposalNavigatorProvider.INSTANCE;
        HUK.HUI_2 companion27=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind27=HUK.YCE_2.Single;
        HUK.OJW_2 definition27=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(RideProposalNavigator.class));
        definition27.setDefinition(rideProposalNavigatorProvider);
        definition27.setKind(kind27);
        receiver$0.declareDefinition(definition27,new HUK.XTU_2(false,false));
        RideInfoFactory rideInfoFactory=RideInfoFactory.INSTANCE;
        HUK.HUI_2 companion28=HUK.HUI_2.INSTANCE;
        HUK.YCE_2 kind28=HUK.YCE_2.Single;
        HUK.OJW_2 definition28=new HUK.OJW_2<>(null,ODB_2.getOrCreateKotlinClass(RideInfo.class));
        definition28.setDefinition(rideInfoFactory);
        definition28.setKind(kind28);
        receiver$0.declareDefinition(definition28,new HUK.XTU_2(false,false));
    }

    /**
     * This is the only constructor, and appDependencies is final, so providers always see the
     * value assigned here. The 1 passed up matches the single parameter of invoke.
     */
    public AppModule(AppDependencies appDependencies) {
        super(1);
        this.appDependencies = appDependencies;
    }
}
