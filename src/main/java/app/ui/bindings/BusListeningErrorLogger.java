/*
 * RxJava error consumer that logs each throwable it receives after a fixed message; the shared
 * INSTANCE holds no state, so every subscription can reuse it.
 */
package app.ui.bindings;

import io.reactivex.functions.Consumer;

import logging.Logger;

public final class BusListeningErrorLogger<T> implements Consumer<Throwable> {
    public static final BusListeningErrorLogger INSTANCE = new BusListeningErrorLogger();

    @Override
    public final void accept(Throwable e) {
        Logger.e("startListeningToRelatedBuses: Unusual error occurred during listening to bus... " + e);
    }
}
