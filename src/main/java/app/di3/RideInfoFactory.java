/*
 * Koin definition body that resolves DriverStatusStore and RideProposalStore from the requesting
 * scope, in that order, and combines them into a new RideInfo. A null from either lookup ends the
 * call with IllegalStateException, and the second store is not requested if the first is missing.
 */
package app.di3;

import app.data.repository.DriverStatusStore;
import app.data.repository.RideProposalStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import ride.RideInfo;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RideInfoFactory extends Lambda<RideInfo> implements Function2<Scope, DefinitionParameters, RideInfo> {
    /**
     * One shared instance with no fields.
     */
    public final static RideInfoFactory INSTANCE = new RideInfoFactory();

    public RideInfoFactory() {
        super(2);
    }

    @Override
    public final RideInfo invoke(Scope koinScope, DefinitionParameters parametersHolder) {
        Intrinsics.checkParameterIsNotNull(koinScope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parametersHolder, "it");
        Object driverStatusStore = koinScope.get(Reflection.getOrCreateKotlinClass(DriverStatusStore.class), null, null);
        if (driverStatusStore == null) {
            throw new IllegalStateException(koinScope + " is not registered - Koin is null");
        }
        Object rideProposalStore = koinScope.get(Reflection.getOrCreateKotlinClass(RideProposalStore.class), null, null);
        if (rideProposalStore != null) {
            // Both casts rest on the lookups having asked for these exact classes.
            return new RideInfo((DriverStatusStore) driverStatusStore, (RideProposalStore) rideProposalStore);
        }
        throw new IllegalStateException(koinScope + " is not registered - Koin is null");
    }
}
