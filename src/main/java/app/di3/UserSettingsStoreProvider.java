package app.di3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.data.repository.UserSettingsStore;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class UserSettingsStoreProvider extends Lambda<UserSettingsStore> implements Function2<Scope, DefinitionParameters, UserSettingsStore> {
    public final AppModule component;

    @Override
    public final UserSettingsStore invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        // UserSettingsStore is served from the component's userSettingsStore field, so every
        // resolution returns the single object held by the module's component.
        return this.component.appDependencies.getUserSettingsStore();
    }

    public UserSettingsStoreProvider(AppModule appModule) {
        super(2);
        this.component = appModule;
    }
}
