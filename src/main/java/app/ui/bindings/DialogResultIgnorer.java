/*
 * Accepts a dialog result and discards it, so a subscriber can consume results it does not use;
 * INSTANCE is shared.
 */
package app.ui.bindings;

import taxi.tap30.driver.corelegacy.controller.DialogController;
import io.reactivex.functions.Consumer;

public final class DialogResultIgnorer<T> implements Consumer<DialogController.DialogResult> {
    public static final DialogResultIgnorer INSTANCE = new DialogResultIgnorer<>();

    @Override
    public final void accept(DialogController.DialogResult result) {
    }
}
