package app.di3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import navigation.InRideNavigator;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Ignores the scope and the parameters and returns a new InRideNavigator on each call. The checks still
 * throw on null arguments.
 */
public final class InRideNavigatorFactory extends Lambda<InRideNavigator> implements Function2<Scope, DefinitionParameters, InRideNavigator> {
    public final static InRideNavigatorFactory INSTANCE = new InRideNavigatorFactory();

    public InRideNavigatorFactory() {
        super(2);
    }

    @Override
    public final InRideNavigator invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        return new InRideNavigator();
    }
}
