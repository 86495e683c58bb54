/*
 * Logs any error from a dialog-result subscription at error level through Timber, appending only
 * the throwable's string form, not its stack trace.
 */
package app.ui.bindings;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class DialogResultErrorLogger<T> implements Consumer<Throwable> {
    public static final DialogResultErrorLogger INSTANCE = new DialogResultErrorLogger<>();

    @Override
    public final void accept(Throwable error) {
        Timber.e("Unusual error occurred during subscription for dialog result... " + error);
    }
}
