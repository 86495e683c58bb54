/*
 * Holds the paused state of a Kotlin coroutine running DriveRepositoryImpl.getDrive, so that call
 * can pick up again after its single suspension point.
 */
package app.driver.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "taxi.tap30.driver.repository.DriveRepositoryImp", f = "DriveRepositoryImp.kt", i = {0, 0}, l = {56}, m = "getDrive", n = {"this", "driveId"}, s = {"L$0", "L$1"})
/* compiled from: DriveRepositoryImp.kt */
public final class GetDriveContinuation extends ContinuationImpl {
    public int label;
    // Going by the DebugMetadata mapping, L$0 keeps the repository and L$1 keeps driveId while the
    // call is suspended.
    public Object L$0;
    public Object L$1;
    public final data.DriveRepositoryImpl repository;
    public Object result;

    public GetDriveContinuation(data.DriveRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks a resumption, then getDrive is re-entered with this object
        // as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getDrive(null, this);
    }
}
