/*
 * Resolves DriverRepository for AppModule by delegating to getDriverRepository on the module's
 * AppDependencies, after null-checking both invoke arguments, which it otherwise ignores.
 */
package app.di3;

import app.data.repository.DriverRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DriverRepositoryProvider extends Lambda<DriverRepository> implements Function2<Scope, DefinitionParameters, DriverRepository> {
    public final AppModule appModule;

    @Override
    public final DriverRepository invoke(Scope koinScope, DefinitionParameters parametersHolder)
    {
        Intrinsics.checkParameterIsNotNull(koinScope,"$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder,"it");
        return this.appModule.appDependencies.getDriverRepository();
    }

    public DriverRepositoryProvider(AppModule appModule) {
        // The 2 given to Lambda is the arity, matching invoke's Scope and DefinitionParameters
        // parameters.
        super(2);
        this.appModule = appModule;
    }
}
