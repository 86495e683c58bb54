/*
 * RxJava error consumer that logs each throwable from a dialog-result subscription after a fixed
 * message; the shared INSTANCE holds no state.
 */
package app.ui.bindings;

import io.reactivex.functions.Consumer;

import logging.Logger;

public final class DialogErrorLogger<T> implements Consumer<Throwable> {
    public static final DialogErrorLogger INSTANCE = new DialogErrorLogger();

    @Override
    public final void accept(Throwable e) {
        Logger.e("Unusual error occurred during subscription for dialog result... " + e);
    }
}
