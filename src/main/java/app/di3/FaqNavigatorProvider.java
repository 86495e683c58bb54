/*
 * Koin definition function that yields the FaqNavigator from the captured AppModule's
 * appDependencies, using the Koin scope and parameters only to reject nulls.
 */
package app.di3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import feedback.FaqNavigator;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class FaqNavigatorProvider extends Lambda<FaqNavigator> implements Function2<Scope, DefinitionParameters, FaqNavigator> {
    public final AppModule component;

    @Override
    public final FaqNavigator invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        return this.component.appDependencies.getFaqNavigator();
    }

    public FaqNavigatorProvider(AppModule appModule) {
        // Arity two matches invoke's Scope and DefinitionParameters arguments.
        super(2);
        this.component = appModule;
    }
}
