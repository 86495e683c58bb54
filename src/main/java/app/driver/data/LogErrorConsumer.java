/*
 * Error consumer that logs only each Throwable's message through Logger.e, dropping the stack
 * trace. A null message is passed on unchanged.
 */
package app.driver.data;

import io.reactivex.functions.Consumer;
import logging.Logger;

public final class LogErrorConsumer<T> implements Consumer<Throwable> {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer<>();

    @Override
    public final void accept(Throwable error) {
        Logger.e(error.getMessage());
    }
}
