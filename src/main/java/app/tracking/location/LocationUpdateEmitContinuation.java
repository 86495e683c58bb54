/*
 * Carries the saved state of a suspended LocationUpdateCollector.emit call so the call can resume:
 * invokeSuspend records the result, flags the label and re-enters emit with itself as the
 * continuation.
 */
package app.tracking.location;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspended state of LocationUpdateCollector.emit
@DebugMetadata(c = "taxi.tap30.driver.service.microservices.locationTracker.LocationTrackerMicroService$onStart$1$1$invokeSuspend$$inlined$collect$1", f = "LocationTrackerMicroService.kt", i = {0, 0, 0, 0}, l = {100}, m = "emit", n = {"this", "value", "continuation", "it"}, s = {"L$0", "L$1", "L$2", "L$3"})
public final class LocationUpdateEmitContinuation extends ContinuationImpl {
    // Outcome the suspension resumes with, stored before emit is re-entered.
    public Object result;
    // Resume point; Integer.MIN_VALUE has only the top bit set, so label 1 becomes -2147483647 and
    // the low bits still name the step.
    public int label;

    public Object spilledIt;
    public Object spilledThis;
    public Object spilledValue;
    public Object spilledContinuation;

    public final LocationUpdateCollector outerThis;

    public LocationUpdateEmitContinuation(final LocationUpdateCollector outer, final Continuation continuation) {
        super(continuation);
        outerThis = outer;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks that emit is resumed from this continuation
        label |= Integer.MIN_VALUE;
        return outerThis.emit(null, this);
    }
}
