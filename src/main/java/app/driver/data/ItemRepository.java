package app.driver.data;

import android.content.SharedPreferences;

import io.reactivex.Completable;

/**
 * Items kept in SharedPreferences under their ids.
 */
public final class ItemRepository {
    public final SharedPreferences preferences;

    public ItemRepository(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final void deleteItem(String itemId) {
        this.preferences.edit().remove(itemId).apply();
    }

    /**
     * Deletes the item when subscribed.
     */
    public final Completable delete(String itemId) {
        return Completable.create(new DeleteItemCompletable(this, itemId));
    }
}
