/*
 * Koin definition function that hands out the DeveloperSettingsStore already owned by an
 * AppModule's appDependencies, so Koin and that module give out the same store instead of two
 * separate ones.
 */
package app.di3;

import app.data.repository.DeveloperSettingsStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Supplies the component's DeveloperSettingsStore, read from the field at each resolution and
 * never created here.
 */
public final class DeveloperSettingsStoreProvider extends Lambda<DeveloperSettingsStore> implements Function2<Scope, DefinitionParameters, DeveloperSettingsStore> {
    /**
     * Set once in the constructor. Every invoke goes through it to appDependencies, so both must
     * be set before this definition is first resolved.
     */
    public final AppModule component;

    public DeveloperSettingsStoreProvider(AppModule appModule) {
        super(2);
        this.component = appModule;
    }

    @Override
    public final DeveloperSettingsStore invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        return this.component.appDependencies.getDeveloperSettingsStore();
    }
}
