package app.di3;

import app.data.repository.AppStateRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Exposes the component's AppStateRepository to Koin. The field is read on every call, so
 * resolution never constructs a repository itself.
 */
public final class AuthProvider extends Lambda<AppStateRepository> implements Function2<KFB.NZV_2, KPN.NZV_2, AppStateRepository> {
    public final AppModule component;

    public AuthProvider(AppModule appModule) {
        super(2);
        this.component = appModule;
    }

    @Override
    public final AppStateRepository invoke(KFB.NZV_2 koinScope, KPN.NZV_2 parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        return this.component.component.appStateRepository;
    }
}
