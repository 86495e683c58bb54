/*
 * Hands MockpieProxy to the container from AppModule's AppDependencies, reading
 * appModule.appDependencies at call time rather than when the provider is built.
 */
package app.di3;

import mock.MockpieProxy;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class MockpieProxyProvider extends Lambda<MockpieProxy> implements Function2<Scope, DefinitionParameters, MockpieProxy> {
    public final AppModule appModule;

    @Override
    public final MockpieProxy invoke(Scope koinScope, DefinitionParameters parametersHolder)
    {
        Intrinsics.checkParameterIsNotNull(koinScope,"$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder,"it");
        // The value returned here is what the Single binding in AppModule caches for later
        // lookups.
        return this.appModule.appDependencies.getMockpieProxy();
    }

    public MockpieProxyProvider(AppModule appModule) {
        super(2);
        this.appModule = appModule;
    }
}
