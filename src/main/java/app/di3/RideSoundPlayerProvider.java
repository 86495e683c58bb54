/*
 * Koin definition function that returns RideSoundPlayer as reported by the appDependencies of the
 * AppModule passed in, after checking that Koin's scope and parameter arguments are not null.
 */
package app.di3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.data.repository.RideSoundPlayer;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RideSoundPlayerProvider extends Lambda<RideSoundPlayer> implements Function2<Scope, DefinitionParameters, RideSoundPlayer> {
    public final AppModule component;

    @Override
    public final RideSoundPlayer invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        // The RideSoundPlayer binding is served by the component's rideSoundPlayer field, and
        // every call returns that same object.
        return this.component.appDependencies.getRideSoundPlayer();
    }

    public RideSoundPlayerProvider(AppModule appModule) {
        // The module reference is final, so each provider stays bound to the AppModule it was
        // built with.
        super(2);
        this.component = appModule;
    }
}
