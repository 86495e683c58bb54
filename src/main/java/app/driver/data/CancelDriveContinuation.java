/*
 * Holds the paused state of a Kotlin coroutine running DriveRepositoryImpl.cancelDrive, so that
 * call can pick up again after its one suspension point.
 */
package app.driver.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "taxi.tap30.driver.repository.DriveRepositoryImp", f = "DriveRepositoryImp.kt", i = {0, 0, 0}, l = {63}, m = "cancelDrive", n = {"this", "driveId", "cancellationReason"}, s = {"L$0", "L$1", "L$2"})
/* compiled from: DriveRepositoryImp.kt */
public final class CancelDriveContinuation extends ContinuationImpl {
    public int label;
    // Going by the DebugMetadata mapping, L$0, L$1 and L$2 keep the repository, driveId and
    // cancellationReason while the call is suspended.
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public final data.DriveRepositoryImpl repository;
    public Object result;

    public CancelDriveContinuation(data.DriveRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks a resumption before cancelDrive is re-entered with this
        // object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.cancelDrive(null, null, this);
    }
}
