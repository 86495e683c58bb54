/*
 * Registers three Koin bindings: TraverseDistanceAPI and TraversedDistanceRepository as Singles
 * from providers built with this module, and TraversedDistanceViewModel as a Factory from a shared
 * definition object that is then flagged as a view model. The providers get this module instance,
 * whose appDependencies field stays fixed after construction.
 */
package app.di3;

import kotlin.jvm.internal.Reflection;

import card.TraversedDistanceViewModel;
import app.data.repository.TraversedDistanceRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import taxi.tap30.api.TraverseDistanceAPI;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class TraverseDistanceModule extends Lambda implements Function1 {
    /**
     * Final and set only in the constructor; the view-model definition is a shared INSTANCE and is
     * not given this module.
     */
    public final AppDependencies appDependencies;

    @Override
    public Object invoke(Object module) {
        // A non-Module argument throws ClassCastException at the cast; Unit.INSTANCE satisfies the
        // Kotlin Unit result.
        invoke((Module) module);
        return Unit.INSTANCE;
    }

    /**
     * Declares two Single definitions and then one Factory definition. Only the last one,
     * TraversedDistanceViewModel, is marked as a view model.
     */
    public final void invoke(Module module)
    {
        Intrinsics.checkParameterIsNotNull(module,"$receiver");
        TraverseDistanceApiProvider traverseDistanceApiProvider=new TraverseDistanceApiProvider(this);
        Kind kind=Kind.Single;
        BeanDefinition definition=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(TraverseDistanceAPI.class));
        definition.setDefinition(traverseDistanceApiProvider);
        definition.setKind(kind);
        // Options(false, false) leaves eager creation and overriding off, matching every
        // declaration in AppModule.
        module.declareDefinition(definition,new Options(false,false));
        TraversedDistanceRepositoryProvider traversedDistanceRepositoryProvider=new TraversedDistanceRepositoryProvider(this);
        Kind kind2=Kind.Single;
        BeanDefinition definition2=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(TraversedDistanceRepository.class));
        definition2.setDefinition(traversedDistanceRepositoryProvider);
        definition2.setKind(kind2);
        module.declareDefinition(definition2,new Options(false,false));
        TraversedDistanceViewModelDefinition traversedDistanceViewModelDefinition=TraversedDistanceViewModelDefinition.INSTANCE;
        // The kind is Factory, not Single, so the container calls the definition on every lookup
        // instead of keeping one TraversedDistanceViewModel.
        Kind kind3=Kind.Factory;
        BeanDefinition definition3=new BeanDefinition<>(null,null,Reflection.getOrCreateKotlinClass(TraversedDistanceViewModel.class));
        definition3.setDefinition(traversedDistanceViewModelDefinition);
        definition3.setKind(kind3);
        module.declareDefinition(definition3,new Options(false, false));
        // Called on definition3 after declareDefinition; the module holds that same object, so the
        // flag still reaches the registered definition.
        ModuleExtKt.setIsViewModel(definition3);
    }

    /**
     * Keeps the holder that the providers read when they are invoked.
     */
    public TraverseDistanceModule(AppDependencies appDependencies) {
        // 1 is the Lambda arity, for invoke's single Module argument.
        super(1);
        this.appDependencies=appDependencies;
    }
}
