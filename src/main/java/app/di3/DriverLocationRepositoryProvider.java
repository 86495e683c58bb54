/*
 * Koin definition function that answers a request for DriverLocationRepository by returning what
 * the appDependencies of the AppModule given at construction reports. The scope and parameters are
 * only null-checked and never consulted, so the answer depends on that module alone.
 */
package app.di3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.data.repository.DriverLocationRepository;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DriverLocationRepositoryProvider extends Lambda<DriverLocationRepository> implements Function2<Scope, DefinitionParameters, DriverLocationRepository> {
    public final AppModule component;

    @Override
    public final DriverLocationRepository invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        return this.component.appDependencies.getDriverLocationRepository();
    }

    public DriverLocationRepositoryProvider(AppModule appModule) {
        super(2);
        this.component = appModule;
    }
}
