/*
 * Koin module body that registers DriverViewModel: it wraps DriverViewModelDefinition.INSTANCE in
 * a BeanDefinition keyed by the DriverViewModel class, sets the kind, declares it on the module
 * and then flags it as a view model.
 */
package app.di3;

import driver.DriverViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

/**
 * Module body that registers DriverViewModel, built by DriverViewModelDefinition.INSTANCE, as a factory
 * definition.
 */
public final class DriverViewModelModule extends Lambda implements Function1 {
    public final static DriverViewModelModule INSTANCE = new DriverViewModelModule();

    public DriverViewModelModule() {
        super(1);
    }

    @Override
    public Object invoke(Object module) {
        // Untyped bridge for Function1; it casts to Module, runs the typed overload and returns
        // Unit because the body yields no value.
        invoke((Module) module);
        return Unit.INSTANCE;
    }

    // Declares DriverViewModel as a factory definition and marks it as a view model.
    public final void invoke(Module module) {
        Intrinsics.checkParameterIsNotNull(module, "$receiver");
        DriverViewModelDefinition driverViewModelDefinition = DriverViewModelDefinition.INSTANCE;
        BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(DriverViewModel.class));
        // The builder and kind are set before the definition is declared, so it is complete when
        // the module receives it.
        definition.setDefinition(driverViewModelDefinition);
        definition.setKind(Kind.Factory);
        module.declareDefinition(definition, new Options(false, false));
        ModuleExtKt.setIsViewModel(definition);
    }
}
