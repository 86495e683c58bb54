package app.di3;

import kotlin.jvm.internal.Reflection;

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
import proposalnav.RideProposalNavigator;
import ride.RideInfo;
import starter.ServiceStarter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

/**
 * Koin module that binds the app's dependencies as singletons.
 */
public final class AppModule extends Lambda implements Function1 {
    /**
     * Providers read this field each time they resolve, not at registration, so it must be
     * assigned before the container looks anything up.
     */
    public final AppDependencies appDependencies;

    /**
     * This is the untyped Function1 entry point. The cast throws ClassCastException for any
     * argument that is not a Module, and Unit.INSTANCE is returned because the Kotlin signature
     * returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((Module) o);
        return Unit.INSTANCE;
    }

    /**
     * Declares 28 definitions on the receiver, each keyed by a Kotlin class and each of kind
     * Single. Every block follows the same steps: build the provider, attach it with
     * setDefinition, set the kind, then declare. The definition is complete before it is handed to
     * declareDefinition.
     */
    public final void invoke(Module receiver$0)
    {
        // This check runs before any definition is declared, so a null receiver leaves nothing
        // half-registered.
        Intrinsics.checkParameterIsNotNull(receiver$0,"$receiver");
        // Providers built with this module reach appDependencies through it when they are invoked.
        WalletProvider walletProvider=new WalletProvider(this);
        DefinitionFactory companion=DefinitionFactory.INSTANCE;
        Kind kind=Kind.Single;
        // The key is the Kotlin class of the bound type. All 28 keys in this module are distinct,
        // so each type has one binding here.
        BeanDefinition definition=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(UserSessionRepository.class));
        definition.setDefinition(walletProvider);
        definition.setKind(kind);
        // Every declaration in this module passes the same two false flags.
        receiver$0.declareDefinition(definition,new Options(false,false));
        DriverStatusStoreProvider driverStatusStoreProvider=new DriverStatusStoreProvider(this);
        DefinitionFactory companion2=DefinitionFactory.INSTANCE;
        Kind kind2=Kind.Single;
        BeanDefinition definition2=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(DriverStatusStore.class));
        definition2.setDefinition(driverStatusStoreProvider);
        definition2.setKind(kind2);
        receiver$0.declareDefinition(definition2,new Options(false,false));
        AuthProvider authProvider=new AuthProvider(this);
        DefinitionFactory companion3=DefinitionFactory.INSTANCE;
        Kind kind3=Kind.Single;
        BeanDefinition definition3=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(AppStateRepository.class));
        definition3.setDefinition(authProvider);
        definition3.setKind(kind3);
        receiver$0.declareDefinition(definition3,new Options(false,false));
        FaqNavigatorProvider faqNavigatorProvider=new FaqNavigatorProvider(this);
        DefinitionFactory companion4=DefinitionFactory.INSTANCE;
        Kind kind4=Kind.Single;
        BeanDefinition definition4=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(FaqNavigator.class));
        definition4.setDefinition(faqNavigatorProvider);
        definition4.setKind(kind4);
        receiver$0.declareDefinition(definition4,new Options(false,false));
        PaymentProvider paymentProvider=new PaymentProvider(this);
        DefinitionFactory companion5=DefinitionFactory.INSTANCE;
        Kind kind5=Kind.Single;
        BeanDefinition definition5=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(DriveRatingNavigator.class));
        definition5.setDefinition(paymentProvider);
        definition5.setKind(kind5);
        receiver$0.declareDefinition(definition5,new Options(false,false));
        MockpieProxyProvider mockpieProxyProvider=new MockpieProxyProvider(this);
        DefinitionFactory companion6=DefinitionFactory.INSTANCE;
        Kind kind6=Kind.Single;
        BeanDefinition definition6=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(mock.MockpieProxy.class));
        definition6.setDefinition(mockpieProxyProvider);
        definition6.setKind(kind6);
        receiver$0.declareDefinition(definition6,new Options(false,false));
        UseCaseExecutorProvider useCaseExecutorProvider=new UseCaseExecutorProvider(this);
        DefinitionFactory companion7=DefinitionFactory.INSTANCE;
        Kind kind7=Kind.Single;
        BeanDefinition definition7=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(executor.UseCaseExecutor.class));
        definition7.setDefinition(useCaseExecutorProvider);
        definition7.setKind(kind7);
        receiver$0.declareDefinition(definition7,new Options(false,false));
        PostExecutionThreadProvider postExecutionThreadProvider=new PostExecutionThreadProvider(this);
        DefinitionFactory companion8=DefinitionFactory.INSTANCE;
        Kind kind8=Kind.Single;
        BeanDefinition definition8=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(executor.PostExecutionThread.class));
        definition8.setDefinition(postExecutionThreadProvider);
        definition8.setKind(kind8);
        receiver$0.declareDefinition(definition8,new Options(false,false));
        AnalyticsAgentProvider analyticsAgentProvider=new AnalyticsAgentProvider(this);
        DefinitionFactory companion9=DefinitionFactory.INSTANCE;
        Kind kind9=Kind.Single;
        BeanDefinition definition9=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(analytics.AnalyticsAgent.class));
        definition9.setDefinition(analyticsAgentProvider);
        definition9.setKind(kind9);
        receiver$0.declareDefinition(definition9,new Options(false,false));
        RideStateProvider rideStateProvider=new RideStateProvider(this);
        DefinitionFactory companion10=DefinitionFactory.INSTANCE;
        Kind kind10=Kind.Single;
        BeanDefinition definition10=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(polling.DrivePollService.class));
        definition10.setDefinition(rideStateProvider);
        definition10.setKind(kind10);
        receiver$0.declareDefinition(definition10,new Options(false,false));
        TutorialRepositoryProvider tutorialRepositoryProvider=new TutorialRepositoryProvider(this);
        DefinitionFactory companion11=DefinitionFactory.INSTANCE;
        Kind kind11=Kind.Single;
        BeanDefinition definition11=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(TutorialRepository.class));
        definition11.setDefinition(tutorialRepositoryProvider);
        definition11.setKind(kind11);
        receiver$0.declareDefinition(definition11,new Options(false,false));
        ReferralProvider referralProvider=new ReferralProvider(this);
        DefinitionFactory companion12=DefinitionFactory.INSTANCE;
        Kind kind12=Kind.Single;
        BeanDefinition definition12=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(DeveloperSettingsStore.class));
        definition12.setDefinition(referralProvider);
        definition12.setKind(kind12);
        receiver$0.declareDefinition(definition12,new Options(false,false));
        SettingsProvider settingsProvider=new SettingsProvider(this);
        DefinitionFactory companion13=DefinitionFactory.INSTANCE;
        Kind kind13=Kind.Single;
        BeanDefinition definition13=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(ServerTimeStore.class));
        definition13.setDefinition(settingsProvider);
        definition13.setKind(kind13);
        receiver$0.declareDefinition(definition13,new Options(false,false));
        // Like EmptyStateFactory, KoinQaProvider, RideProposalNavigatorProvider and
        // RideInfoFactory below, this is a shared INSTANCE, not an object built with this. These
        // five cannot read appDependencies through this module.
        ContextFactory contextFactory=ContextFactory.INSTANCE;
        DefinitionFactory companion14=DefinitionFactory.INSTANCE;
        Kind kind14=Kind.Single;
        BeanDefinition definition14=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(errors.ErrorParser.class));
        definition14.setDefinition(contextFactory);
        definition14.setKind(kind14);
        receiver$0.declareDefinition(definition14,new Options(false,false));
        RideSoundPlayerProvider rideSoundPlayerProvider=new RideSoundPlayerProvider(this);
        DefinitionFactory companion15=DefinitionFactory.INSTANCE;
        Kind kind15=Kind.Single;
        BeanDefinition definition15=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(RideSoundPlayer.class));
        definition15.setDefinition(rideSoundPlayerProvider);
        definition15.setKind(kind15);
        receiver$0.declareDefinition(definition15,new Options(false,false));
        DriverLocationRepositoryProvider driverLocationRepositoryProvider=new DriverLocationRepositoryProvider(this);
        DefinitionFactory companion16=DefinitionFactory.INSTANCE;
        Kind kind16=Kind.Single;
        BeanDefinition definition16=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(DriverLocationRepository.class));
        definition16.setDefinition(driverLocationRepositoryProvider);
        definition16.setKind(kind16);
        receiver$0.declareDefinition(definition16,new Options(false,false));
        DriveRepositoryProvider driveRepositoryProvider=new DriveRepositoryProvider(this);
        DefinitionFactory companion17=DefinitionFactory.INSTANCE;
        Kind kind17=Kind.Single;
        BeanDefinition definition17=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(DriveRepository.class));
        definition17.setDefinition(driveRepositoryProvider);
        definition17.setKind(kind17);
        receiver$0.declareDefinition(definition17,new Options(false,false));
        DriverRepositoryProvider driverRepositoryProvider=new DriverRepositoryProvider(this);
        DefinitionFactory companion18=DefinitionFactory.INSTANCE;
        Kind kind18=Kind.Single;
        BeanDefinition definition18=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(DriverRepository.class));
        definition18.setDefinition(driverRepositoryProvider);
        definition18.setKind(kind18);
        receiver$0.declareDefinition(definition18,new Options(false,false));
        UserSettingsStoreProvider userSettingsStoreProvider=new UserSettingsStoreProvider(this);
        DefinitionFactory companion19=DefinitionFactory.INSTANCE;
        Kind kind19=Kind.Single;
        BeanDefinition definition19=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(UserSettingsStore.class));
        definition19.setDefinition(userSettingsStoreProvider);
        definition19.setKind(kind19);
        receiver$0.declareDefinition(definition19,new Options(false,false));
        RideProposalStoreProvider rideProposalStoreProvider=new RideProposalStoreProvider(this);
        DefinitionFactory companion20=DefinitionFactory.INSTANCE;
        Kind kind20=Kind.Single;
        BeanDefinition definition20=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(RideProposalStore.class));
        definition20.setDefinition(rideProposalStoreProvider);
        definition20.setKind(kind20);
        receiver$0.declareDefinition(definition20,new Options(false,false));
        NavigatorProvider navigatorProvider=new NavigatorProvider(this);
        DefinitionFactory companion21=DefinitionFactory.INSTANCE;
        Kind kind21=Kind.Single;
        BeanDefinition definition21=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(Navigator.class));
        definition21.setDefinition(navigatorProvider);
        definition21.setKind(kind21);
        receiver$0.declareDefinition(definition21,new Options(false,false));
        ConfigProvider configProvider=new ConfigProvider(this);
        DefinitionFactory companion22=DefinitionFactory.INSTANCE;
        Kind kind22=Kind.Single;
        BeanDefinition definition22=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(AdventureRepository.class));
        definition22.setDefinition(configProvider);
        definition22.setKind(kind22);
        receiver$0.declareDefinition(definition22,new Options(false,false));
        // This is a shared INSTANCE, so no module reference is passed in.
        EmptyStateFactory emptyStateFactory=EmptyStateFactory.INSTANCE;
        DefinitionFactory companion23=DefinitionFactory.INSTANCE;
        Kind kind23=Kind.Single;
        BeanDefinition definition23=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(DriveNavigator.class));
        definition23.setDefinition(emptyStateFactory);
        definition23.setKind(kind23);
        receiver$0.declareDefinition(definition23,new Options(false,false));
        KoinQaProvider koinQaProvider=KoinQaProvider.INSTANCE;
        DefinitionFactory companion24=DefinitionFactory.INSTANCE;
        Kind kind24=Kind.Single;
        BeanDefinition definition24=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(FeedbackNavigator.class));
        definition24.setDefinition(koinQaProvider);
        definition24.setKind(kind24);
        receiver$0.declareDefinition(definition24,new Options(false,false));
        LocationProvider locationProvider=new LocationProvider(this);
        DefinitionFactory companion25=DefinitionFactory.INSTANCE;
        Kind kind25=Kind.Single;
        BeanDefinition definition25=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(LocationInfo.class));
        definition25.setDefinition(locationProvider);
        definition25.setKind(kind25);
        receiver$0.declareDefinition(definition25,new Options(false,false));
        NavigationProvider navigationProvider=new NavigationProvider(this);
        DefinitionFactory companion26=DefinitionFactory.INSTANCE;
        Kind kind26=Kind.Single;
        BeanDefinition definition26=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(ServiceStarter.class));
        definition26.setDefinition(navigationProvider);
        definition26.setKind(kind26);
        receiver$0.declareDefinition(definition26,new Options(false,false));
        RideProposalNavigatorProvider rideProposalNavigatorProvider=RideProposalNavigatorProvider.INSTANCE;
        DefinitionFactory companion27=DefinitionFactory.INSTANCE;
        Kind kind27=Kind.Single;
        BeanDefinition definition27=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(RideProposalNavigator.class));
        definition27.setDefinition(rideProposalNavigatorProvider);
        definition27.setKind(kind27);
        receiver$0.declareDefinition(definition27,new Options(false,false));
        RideInfoFactory rideInfoFactory=RideInfoFactory.INSTANCE;
        DefinitionFactory companion28=DefinitionFactory.INSTANCE;
        Kind kind28=Kind.Single;
        BeanDefinition definition28=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(RideInfo.class));
        definition28.setDefinition(rideInfoFactory);
        definition28.setKind(kind28);
        receiver$0.declareDefinition(definition28,new Options(false,false));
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
