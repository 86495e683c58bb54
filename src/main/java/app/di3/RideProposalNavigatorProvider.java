/*
 * Koin definition function that builds a RideProposalNavigatorImpl and exposes it as the
 * RideProposalNavigator interface, reading nothing from the scope or the parameters.
 */
package app.di3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import proposalnav.RideProposalNavigator;
import proposalnav.RideProposalNavigatorImpl;

/**
 * Stateless, so one INSTANCE is shared. Builds the ride-proposal navigator as the Dagger module does.
 */
public final class RideProposalNavigatorProvider extends Lambda<RideProposalNavigator> implements Function2<Scope, DefinitionParameters, RideProposalNavigator> {
    public final static RideProposalNavigatorProvider INSTANCE = new RideProposalNavigatorProvider();

    public RideProposalNavigatorProvider() {
        super(2);
    }

    @Override
    public final RideProposalNavigator invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        // A new implementation object is created on every invoke. Whether callers share one
        // depends on the definition kind chosen where this function is registered.
        return new RideProposalNavigatorImpl();
    }
}
