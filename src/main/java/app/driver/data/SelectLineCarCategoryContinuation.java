/*
 * Holds the paused state of a Kotlin coroutine running DriverRepositoryImpl.selectLineCarCategory,
 * which has two suspension points.
 */
package app.driver.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "taxi.tap30.driver.repository.DriverRepositoryImp", f = "DriverRepositoryImp.kt", i = {0, 1, 1}, l = {112, 116}, m = "selectLineCarCategory", n = {"this", "this", "it"}, s = {"L$0", "L$0", "L$1"})
/* compiled from: DriverRepositoryImp.kt */
public final class SelectLineCarCategoryContinuation extends ContinuationImpl {
    public int label;
    // L$0 keeps the repository at both suspension points. L$1 keeps the value named it, and only
    // at the second one.
    public Object L$0;
    public Object L$1;
    public final data.DriverRepositoryImpl repository;
    public Object result;

    public SelectLineCarCategoryContinuation(data.DriverRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks a resumption. The rest of label then tells
        // selectLineCarCategory which suspension point to continue from.
        this.label |= Integer.MIN_VALUE;
        return this.repository.selectLineCarCategory(this);
    }
}
