/*
 * Error consumer whose accept does nothing, so a subscription given it as onError silently drops
 * every failure.
 */
package app.driver.data;

import io.reactivex.functions.Consumer;

public final class NoOpErrorConsumer<T> implements Consumer<Throwable> {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer<>();

    @Override
    public final void accept(Throwable error) {
    }
}
