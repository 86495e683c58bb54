/*
 * Registers 28 bindings into a Koin Module when invoked, each keyed by a Kotlin class and declared
 * with Kind.Single and the same Options. For 23 of them a small provider is built with this
 * module. When the container first resolves that class, the provider's invoke reads
 * appModule.appDependencies and returns one of its getters, which the container then caches. The
 * other five bindings use shared INSTANCE objects that are not given this module. Building the
 * providers runs none of the getters, so AppDependencies is only touched at resolution time and
 * must be ready before the first lookup, not before invoke.
 */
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
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

/**
 * Koin module that binds the app's dependencies as singletons.
 */
public final class AppModule extends Lambda implements Function1 {
    /**
     * Final and assigned only in the constructor, so every provider created by one AppModule sees
     * the same AppDependencies reference through appModule.appDependencies.
     */
    public final AppDependencies appDependencies;

    /**
     * This is the untyped Function1 entry point. The cast throws ClassCastException for any
     * argument that is not a Module, and Unit.INSTANCE is returned because the Kotlin signature
     * returns Unit.
     */
    @Override
    public Object invoke(Object module) {
        invoke((Module) module);
        return Unit.INSTANCE;
    }

    /**
     * Each of the 28 blocks follows the same five steps: build or fetch the provider, pick the
     * kind, create a BeanDefinition for the class, attach provider and kind, then declare it on
     * the module. Declaring builds nothing, because the providers are only stored until a lookup
     * happens.
     */
    public final void invoke(Module module)
    {
        // Throws on a null module before any provider or definition is created, so such a call
        // declares nothing.
        Intrinsics.checkParameterIsNotNull(module,"$receiver");
        UserSessionRepositoryProvider userSessionRepositoryProvider=new UserSessionRepositoryProvider(this);
        // Kind.Single means the container calls the provider at most once: the first lookup of
        // UserSessionRepository runs userSessionRepositoryProvider.invoke, and later lookups
        // return that cached object.
        Kind kind=Kind.Single;
        // The two leading nulls give the definition no qualifier and no scope name, so lookups
        // find it by class alone; Reflection.getOrCreateKotlinClass turns the Java class into the
        // KClass key.
        BeanDefinition definition=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(UserSessionRepository.class));
        // Provider and kind are set on the definition before it is passed to declareDefinition, so
        // the module receives it fully configured.
        definition.setDefinition(userSessionRepositoryProvider);
        definition.setKind(kind);
        // Every declaration in this module passes the same two false flags.
        module.declareDefinition(definition,new Options(false,false));
        DriverStatusStoreProvider driverStatusStoreProvider=new DriverStatusStoreProvider(this);
        Kind kind2=Kind.Single;
        BeanDefinition definition2=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(DriverStatusStore.class));
        definition2.setDefinition(driverStatusStoreProvider);
        definition2.setKind(kind2);
        module.declareDefinition(definition2,new Options(false,false));
        AppStateRepositoryProvider appStateRepositoryProvider=new AppStateRepositoryProvider(this);
        Kind kind3=Kind.Single;
        BeanDefinition definition3=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(AppStateRepository.class));
        definition3.setDefinition(appStateRepositoryProvider);
        definition3.setKind(kind3);
        module.declareDefinition(definition3,new Options(false,false));
        FaqNavigatorProvider faqNavigatorProvider=new FaqNavigatorProvider(this);
        Kind kind4=Kind.Single;
        BeanDefinition definition4=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(FaqNavigator.class));
        definition4.setDefinition(faqNavigatorProvider);
        definition4.setKind(kind4);
        module.declareDefinition(definition4,new Options(false,false));
        DriveRatingNavigatorProvider driveRatingNavigatorProvider=new DriveRatingNavigatorProvider(this);
        Kind kind5=Kind.Single;
        BeanDefinition definition5=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(DriveRatingNavigator.class));
        definition5.setDefinition(driveRatingNavigatorProvider);
        definition5.setKind(kind5);
        module.declareDefinition(definition5,new Options(false,false));
        // MockpieProxy is bound like the other services, as a Single taken from appDependencies
        // through MockpieProxyProvider.
        MockpieProxyProvider mockpieProxyProvider=new MockpieProxyProvider(this);
        Kind kind6=Kind.Single;
        BeanDefinition definition6=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(mock.MockpieProxy.class));
        definition6.setDefinition(mockpieProxyProvider);
        definition6.setKind(kind6);
        module.declareDefinition(definition6,new Options(false,false));
        // UseCaseExecutor and PostExecutionThread are bound as two separate Singles; each comes
        // from its own provider and is looked up by its own class.
        UseCaseExecutorProvider useCaseExecutorProvider=new UseCaseExecutorProvider(this);
        Kind kind7=Kind.Single;
        BeanDefinition definition7=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(executor.UseCaseExecutor.class));
        definition7.setDefinition(useCaseExecutorProvider);
        definition7.setKind(kind7);
        module.declareDefinition(definition7,new Options(false,false));
        PostExecutionThreadProvider postExecutionThreadProvider=new PostExecutionThreadProvider(this);
        Kind kind8=Kind.Single;
        BeanDefinition definition8=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(executor.PostExecutionThread.class));
        definition8.setDefinition(postExecutionThreadProvider);
        definition8.setKind(kind8);
        module.declareDefinition(definition8,new Options(false,false));
        // AnalyticsAgentProvider returns appDependencies.getAnalyticsAgent() after null-checking
        // its arguments, so this Single keeps that getter's first result.
        AnalyticsAgentProvider analyticsAgentProvider=new AnalyticsAgentProvider(this);
        Kind kind9=Kind.Single;
        BeanDefinition definition9=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(analytics.AnalyticsAgent.class));
        definition9.setDefinition(analyticsAgentProvider);
        definition9.setKind(kind9);
        module.declareDefinition(definition9,new Options(false,false));
        DrivePollServiceProvider drivePollServiceProvider=new DrivePollServiceProvider(this);
        Kind kind10=Kind.Single;
        // DrivePollService is bound as Single too, so one poll service object answers every
        // lookup.
        BeanDefinition definition10=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(polling.DrivePollService.class));
        definition10.setDefinition(drivePollServiceProvider);
        definition10.setKind(kind10);
        module.declareDefinition(definition10,new Options(false,false));
        TutorialRepositoryProvider tutorialRepositoryProvider=new TutorialRepositoryProvider(this);
        Kind kind11=Kind.Single;
        BeanDefinition definition11=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(TutorialRepository.class));
        definition11.setDefinition(tutorialRepositoryProvider);
        definition11.setKind(kind11);
        module.declareDefinition(definition11,new Options(false,false));
        DeveloperSettingsStoreProvider developerSettingsStoreProvider=new DeveloperSettingsStoreProvider(this);
        Kind kind12=Kind.Single;
        BeanDefinition definition12=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(DeveloperSettingsStore.class));
        definition12.setDefinition(developerSettingsStoreProvider);
        definition12.setKind(kind12);
        module.declareDefinition(definition12,new Options(false,false));
        ServerTimeStoreProvider serverTimeStoreProvider=new ServerTimeStoreProvider(this);
        Kind kind13=Kind.Single;
        BeanDefinition definition13=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(ServerTimeStore.class));
        definition13.setDefinition(serverTimeStoreProvider);
        definition13.setKind(kind13);
        module.declareDefinition(definition13,new Options(false,false));
        // Like InRideNavigatorFactory, FeedbackNavigatorProvider, RideProposalNavigatorProvider and
        // RideInfoFactory below, this is a shared INSTANCE, not an object built with this. These
        // five cannot read appDependencies through this module.
        ErrorMessageParserFactory errorMessageParserFactory=ErrorMessageParserFactory.INSTANCE;
        // The shared INSTANCE is still bound as Single, so the container calls it once for
        // errors.ErrorParser and reuses the result.
        Kind kind14=Kind.Single;
        BeanDefinition definition14=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(errors.ErrorParser.class));
        definition14.setDefinition(errorMessageParserFactory);
        definition14.setKind(kind14);
        module.declareDefinition(definition14,new Options(false,false));
        // RideSoundPlayer goes back to a provider built with this, after the shared
        // ErrorMessageParserFactory.
        RideSoundPlayerProvider rideSoundPlayerProvider=new RideSoundPlayerProvider(this);
        Kind kind15=Kind.Single;
        BeanDefinition definition15=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(RideSoundPlayer.class));
        definition15.setDefinition(rideSoundPlayerProvider);
        definition15.setKind(kind15);
        module.declareDefinition(definition15,new Options(false,false));
        DriverLocationRepositoryProvider driverLocationRepositoryProvider=new DriverLocationRepositoryProvider(this);
        Kind kind16=Kind.Single;
        BeanDefinition definition16=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(DriverLocationRepository.class));
        definition16.setDefinition(driverLocationRepositoryProvider);
        definition16.setKind(kind16);
        module.declareDefinition(definition16,new Options(false,false));
        // DriveRepositoryProvider and DriverRepositoryProvider look alike but serve different
        // classes, DriveRepository and DriverRepository, each from its own getter on
        // appDependencies.
        DriveRepositoryProvider driveRepositoryProvider=new DriveRepositoryProvider(this);
        Kind kind17=Kind.Single;
        BeanDefinition definition17=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(DriveRepository.class));
        definition17.setDefinition(driveRepositoryProvider);
        definition17.setKind(kind17);
        module.declareDefinition(definition17,new Options(false,false));
        DriverRepositoryProvider driverRepositoryProvider=new DriverRepositoryProvider(this);
        Kind kind18=Kind.Single;
        BeanDefinition definition18=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(DriverRepository.class));
        definition18.setDefinition(driverRepositoryProvider);
        definition18.setKind(kind18);
        module.declareDefinition(definition18,new Options(false,false));
        // UserSettingsStore and DeveloperSettingsStore are distinct classes and so distinct
        // bindings, each with its own provider.
        UserSettingsStoreProvider userSettingsStoreProvider=new UserSettingsStoreProvider(this);
        Kind kind19=Kind.Single;
        BeanDefinition definition19=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(UserSettingsStore.class));
        definition19.setDefinition(userSettingsStoreProvider);
        definition19.setKind(kind19);
        module.declareDefinition(definition19,new Options(false,false));
        // RideProposalStoreProvider reads getRideProposalStore on appDependencies when the store
        // is first resolved.
        RideProposalStoreProvider rideProposalStoreProvider=new RideProposalStoreProvider(this);
        Kind kind20=Kind.Single;
        BeanDefinition definition20=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(RideProposalStore.class));
        definition20.setDefinition(rideProposalStoreProvider);
        definition20.setKind(kind20);
        module.declareDefinition(definition20,new Options(false,false));
        // Navigator is bound by its own class; the DriveNavigator binding further down is a
        // different key and comes from InRideNavigatorFactory, not from this provider.
        NavigatorProvider navigatorProvider=new NavigatorProvider(this);
        Kind kind21=Kind.Single;
        BeanDefinition definition21=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(Navigator.class));
        definition21.setDefinition(navigatorProvider);
        definition21.setKind(kind21);
        module.declareDefinition(definition21,new Options(false,false));
        AdventureRepositoryProvider adventureRepositoryProvider=new AdventureRepositoryProvider(this);
        Kind kind22=Kind.Single;
        BeanDefinition definition22=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(AdventureRepository.class));
        definition22.setDefinition(adventureRepositoryProvider);
        definition22.setKind(kind22);
        module.declareDefinition(definition22,new Options(false,false));
        // The key here is DriveNavigator, so lookups of DriveNavigator get what
        // InRideNavigatorFactory returns.
        InRideNavigatorFactory inRideNavigatorFactory=InRideNavigatorFactory.INSTANCE;
        Kind kind23=Kind.Single;
        BeanDefinition definition23=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(DriveNavigator.class));
        definition23.setDefinition(inRideNavigatorFactory);
        definition23.setKind(kind23);
        module.declareDefinition(definition23,new Options(false,false));
        FeedbackNavigatorProvider feedbackNavigatorProvider=FeedbackNavigatorProvider.INSTANCE;
        Kind kind24=Kind.Single;
        BeanDefinition definition24=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(FeedbackNavigator.class));
        definition24.setDefinition(feedbackNavigatorProvider);
        definition24.setKind(kind24);
        module.declareDefinition(definition24,new Options(false,false));
        // LocationInfo and ServiceStarter go back to providers built with this, between the
        // shared-instance bindings.
        LocationInfoProvider locationInfoProvider=new LocationInfoProvider(this);
        Kind kind25=Kind.Single;
        BeanDefinition definition25=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(LocationInfo.class));
        definition25.setDefinition(locationInfoProvider);
        definition25.setKind(kind25);
        module.declareDefinition(definition25,new Options(false,false));
        ServiceStarterProvider serviceStarterProvider=new ServiceStarterProvider(this);
        Kind kind26=Kind.Single;
        BeanDefinition definition26=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(ServiceStarter.class));
        definition26.setDefinition(serviceStarterProvider);
        definition26.setKind(kind26);
        module.declareDefinition(definition26,new Options(false,false));
        // RideProposalNavigator is keyed separately from RideProposalStore above; the navigator
        // comes from a shared INSTANCE and the store from appDependencies.
        RideProposalNavigatorProvider rideProposalNavigatorProvider=RideProposalNavigatorProvider.INSTANCE;
        Kind kind27=Kind.Single;
        BeanDefinition definition27=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(RideProposalNavigator.class));
        definition27.setDefinition(rideProposalNavigatorProvider);
        definition27.setKind(kind27);
        module.declareDefinition(definition27,new Options(false,false));
        // RideInfoFactory.INSTANCE backs the last of the 28 bindings, keyed by RideInfo.
        RideInfoFactory rideInfoFactory=RideInfoFactory.INSTANCE;
        Kind kind28=Kind.Single;
        BeanDefinition definition28=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(RideInfo.class));
        definition28.setDefinition(rideInfoFactory);
        definition28.setKind(kind28);
        module.declareDefinition(definition28,new Options(false,false));
    }

    /**
     * Only stores the holder; no binding is declared until invoke runs on a Module, and every
     * provider built then shares this reference.
     */
    public AppModule(AppDependencies appDependencies) {
        // 1 is the arity Lambda records, matching invoke's one Module argument.
        super(1);
        this.appDependencies = appDependencies;
    }
}
