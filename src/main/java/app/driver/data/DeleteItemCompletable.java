package app.driver.data;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

/**
 * Deletes one item each time it is subscribed; subscribing twice deletes twice.
 */
public final class DeleteItemCompletable implements CompletableOnSubscribe {
    public final ItemRepository this$0;
    public final String $itemId;

    public DeleteItemCompletable(ItemRepository repository, String str) {
        this.this$0 = repository;
        this.$itemId = str;
    }

    @Override
    public final void subscribe(CompletableEmitter it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Runs on the subscribing thread. If it throws, onComplete is never reached.
        this.this$0.deleteItem(this.$itemId);
        it.onComplete();
    }
}
