/*
 * Koin definition lambda that returns the ServiceStarter exposed by the appDependencies of the
 * AppModule given to its constructor, read on every call; the scope and parameters only pass null
 * checks.
 */
package app.di3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import starter.ServiceStarter;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ServiceStarterProvider extends Lambda<ServiceStarter> implements Function2<Scope, DefinitionParameters, ServiceStarter> {
    /**
     * A null module here would make invoke fail when it reads appDependencies.
     */
    public final AppModule component;

    public ServiceStarterProvider(AppModule appModule) {
        super(2);
        this.component = appModule;
    }

    @Override
    public final ServiceStarter invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        return this.component.appDependencies.getServiceStarter();
    }
}
