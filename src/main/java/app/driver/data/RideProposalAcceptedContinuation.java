/*
 * Holds the paused state of a Kotlin coroutine running RideProposalStoreImpl.rideProposalAccepted,
 * so that call can pick up again after its single suspension point.
 */
package app.driver.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "taxi.tap30.driver.repository.RideProposalRepositoryImp", f = "RideProposalRepositoryImp.kt", i = {0, 0}, l = {38}, m = "rideProposalAccepted", n = {"this", "rideProposal"}, s = {"L$0", "L$1"})
/* compiled from: RideProposalRepositoryImp.kt */
public final class RideProposalAcceptedContinuation extends ContinuationImpl {
    public int label;
    // Going by the DebugMetadata mapping, L$0 keeps the store instance and L$1 keeps rideProposal
    // while the call is suspended.
    public Object L$0;
    public Object L$1;
    public final data.RideProposalStoreImpl repository;
    public Object result;

    public RideProposalAcceptedContinuation(data.RideProposalStoreImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks a resumption before rideProposalAccepted is
        // re-entered with this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.rideProposalAccepted(null, this);
    }
}
