/*
 * Koin definition lambda that supplies UseCaseExecutor by asking the appDependencies of its
 * AppModule each time it is invoked; no lookup goes through the scope.
 */
package app.di3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import executor.UseCaseExecutor;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class UseCaseExecutorProvider extends Lambda<UseCaseExecutor> implements Function2<Scope, DefinitionParameters, UseCaseExecutor> {
    public final AppModule component;

    public UseCaseExecutorProvider(AppModule appModule) {
        super(2);
        this.component = appModule;
    }

    @Override
    public final UseCaseExecutor invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        // Whatever appDependencies returns at this moment is handed back as is, with no null check
        // of its own.
        return this.component.appDependencies.getUseCaseExecutor();
    }
}
