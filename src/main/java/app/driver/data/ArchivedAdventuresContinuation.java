/*
 * Holds the paused state of a Kotlin coroutine running
 * AdventureRepositoryImpl.getArchivedAdventures, so that call can pick up again after its single
 * suspension point.
 */
package app.driver.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "taxi.tap30.driver.repository.AdventureRepositoryImp", f = "AdventureRepositoryImp.kt", i = {0, 0, 0}, l = {23}, m = "getArchivedAdventures", n = {"this", "page", "limit"}, s = {"L$0", "I$0", "I$1"})
/* compiled from: AdventureRepositoryImp.kt */
public final class ArchivedAdventuresContinuation extends ContinuationImpl {
    // Going by the DebugMetadata mapping, I$0 holds page, I$1 holds limit and L$0 holds the
    // repository while the call is suspended.
    public int I$0;
    public int I$1;
    public Object L$0;
    public int label;
    public final data.AdventureRepositoryImpl repository;
    public Object result;

    public ArchivedAdventuresContinuation(data.AdventureRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label to mark a resumption, then re-enters getArchivedAdventures
        // with this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getArchivedAdventures(0, 0, this);
    }
}
