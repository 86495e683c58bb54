/*
 * Koin definition lambda that answers a request for AppStateRepository by fetching it from the
 * appDependencies of the AppModule passed at construction; the scope and parameters are only
 * null-checked.
 */
package app.di3;

import app.data.repository.AppStateRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AppStateRepositoryProvider extends Lambda<AppStateRepository> implements Function2<Scope, DefinitionParameters, AppStateRepository> {
    /**
     * Module whose appDependencies is read on every invoke, so nothing is cached here.
     */
    public final AppModule component;

    public AppStateRepositoryProvider(AppModule appModule) {
        super(2);
        this.component = appModule;
    }

    @Override
    public final AppStateRepository invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        return this.component.appDependencies.getAppStateRepository();
    }
}
