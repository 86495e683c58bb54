/*
 * Resolves RideProposalStore for AppModule's Single binding by calling getRideProposalStore on
 * appModule.appDependencies after null-checking both arguments.
 */
package app.di3;

import app.data.repository.RideProposalStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * The RideProposalStore binding is served from the AppDependencies field named
 * rideProposalStore.
 */
public final class RideProposalStoreProvider extends Lambda<RideProposalStore> implements Function2<Scope, DefinitionParameters, RideProposalStore> {
    /**
     * Set once in the constructor; invoke reads appDependencies through it on each call, so the
     * provider works with whatever holder AppModule was built with.
     */
    public final AppModule appModule;

    @Override
    public final RideProposalStore invoke(Scope koinScope, DefinitionParameters parametersHolder)
    {
        Intrinsics.checkParameterIsNotNull(koinScope,"$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder,"it");
        return this.appModule.appDependencies.getRideProposalStore();
    }

    public RideProposalStoreProvider(AppModule appModule) {
        super(2);
        this.appModule = appModule;
    }
}
