/*
 * Koin definition lambda that returns the LocationInfo held by the appDependencies of its
 * AppModule, read fresh on every resolution; the scope and parameters are null-checked and
 * otherwise unused.
 */
package app.di3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import location.LocationInfo;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LocationInfoProvider extends Lambda<LocationInfo> implements Function2<Scope, DefinitionParameters, LocationInfo> {
    public final AppModule component;

    public LocationInfoProvider(AppModule appModule) {
        // Arity 2 marks the two arguments, scope and parameters, that invoke takes.
        super(2);
        this.component = appModule;
    }

    @Override
    public final LocationInfo invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        return this.component.appDependencies.getLocationInfo();
    }
}
