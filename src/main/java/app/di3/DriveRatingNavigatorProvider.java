/*
 * Koin definition lambda that resolves DriveRatingNavigator by delegating to getTalriTiaNavigator
 * on the appDependencies of the AppModule it was built with; it takes nothing from the scope.
 */
package app.di3;

import feedback.DriveRatingNavigator;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DriveRatingNavigatorProvider extends Lambda<DriveRatingNavigator> implements Function2<Scope, DefinitionParameters, DriveRatingNavigator> {
    public final AppModule component;

    public DriveRatingNavigatorProvider(AppModule appModule) {
        super(2);
        this.component = appModule;
    }

    @Override
    public final DriveRatingNavigator invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        // The value comes from appDependencies at call time; the scope and parameters only pass
        // the null checks above.
        return this.component.appDependencies.getTalriTiaNavigator();
    }
}
