/*
 * Koin factory body that builds a DriverViewModel from two dependencies pulled out of the calling
 * scope, DriverRepository first and then AnalyticsAgent. If either lookup yields null it throws
 * IllegalStateException, so no half-built view model is returned.
 */
package app.di3;

import analytics.AnalyticsAgent;
import app.data.repository.DriverRepository;
import driver.DriverViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds DriverViewModel for the definition that DriverViewModelModule declares as a
 * factory, so each resolution yields a new view model.
 */
public final class DriverViewModelDefinition extends Lambda<DriverViewModel> implements Function2<Scope, DefinitionParameters, DriverViewModel> {
    /**
     * Shared instance with no fields, so one object can be handed to the module's definition.
     */
    public final static DriverViewModelDefinition INSTANCE = new DriverViewModelDefinition();

    public DriverViewModelDefinition() {
        // Arity 2 matches the scope and parameters that Koin passes to invoke.
        super(2);
    }

    @Override
    public final DriverViewModel invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        // Resolved before AnalyticsAgent; a missing repository throws here and the second lookup
        // never runs.
        Object driverRepository = koinScope.get(Reflection.getOrCreateKotlinClass(DriverRepository.class), null, null);
        if (driverRepository == null) {
            throw new IllegalStateException(koinScope + " is not registered - Koin is null");
        }
        Object analyticsAgent = koinScope.get(Reflection.getOrCreateKotlinClass(AnalyticsAgent.class), null, null);
        if (analyticsAgent != null) {
            return new DriverViewModel((DriverRepository) driverRepository, (AnalyticsAgent) analyticsAgent);
        }
        throw new IllegalStateException(koinScope + " is not registered - Koin is null");
    }
}
