/*
 * Completable source that deletes one item from ItemRepository synchronously on subscription and
 * then signals completion.
 */
package app.driver.data;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteItemCompletable implements CompletableOnSubscribe {
    public final ItemRepository repository;
    public final String itemId;

    public DeleteItemCompletable(ItemRepository repository, String itemId) {
        this.repository = repository;
        this.itemId = itemId;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        Intrinsics.checkParameterIsNotNull(emitter, "it");
        this.repository.deleteItem(this.itemId);
        // Reached only if deleteItem returns normally. An exception from it escapes subscribe, and
        // RxJava reports it as onError.
        emitter.onComplete();
    }
}
