/*
 * Koin definition lambda that hands out the Navigator from the appDependencies of its AppModule;
 * nothing is resolved from the scope, which like the parameters is only null-checked.
 */
package app.di3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import navigation.Navigator;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class NavigatorProvider extends Lambda<Navigator> implements Function2<Scope, DefinitionParameters, Navigator> {
    public final AppModule component;

    public NavigatorProvider(AppModule appModule) {
        super(2);
        this.component = appModule;
    }

    @Override
    public final Navigator invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        // Each check throws with the given label, "$receiver" or "it", if Koin passes null.
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        return this.component.appDependencies.getNavigator();
    }
}
