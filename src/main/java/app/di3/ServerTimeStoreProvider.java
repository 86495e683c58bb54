package app.di3;

import app.data.repository.ServerTimeStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Supplies the ServerTimeStore held by the module's component.
 * Each call reads the field again rather than caching it here.
 */
public final class ServerTimeStoreProvider extends Lambda<ServerTimeStore> implements Function2<Scope, DefinitionParameters, ServerTimeStore> {
    public final AppModule component;

    public ServerTimeStoreProvider(AppModule appModule) {
        super(2);
        this.component = appModule;
    }

    @Override
    public final ServerTimeStore invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        return this.component.appDependencies.getServerTimeStore();
    }
}
