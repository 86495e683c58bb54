/*
 * Koin definition of arity two that supplies DriverStatusStore by delegating to the
 * appDependencies of the AppModule captured in its constructor.
 */
package app.di3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.data.repository.DriverStatusStore;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DriverStatusStoreProvider extends Lambda<DriverStatusStore> implements Function2<Scope, DefinitionParameters, DriverStatusStore> {
    public final AppModule component;

    @Override
    public final DriverStatusStore invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        // Both null checks run before the lookup, so a null scope or parameter holder throws and
        // the module is never read.
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        // DriverStatusStore is served from the component's driverStatusStore field, so all
        // resolutions share the one store that AppModule's component holds.
        return this.component.appDependencies.getDriverStatusStore();
    }

    public DriverStatusStoreProvider(AppModule appModule) {
        super(2);
        this.component = appModule;
    }
}
