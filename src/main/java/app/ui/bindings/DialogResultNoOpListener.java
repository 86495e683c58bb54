/*
 * Consumer of dialog results that ignores every result it gets. It serves subscriptions that need
 * a handler but no action, and INSTANCE is shared.
 */
package app.ui.bindings;

import io.reactivex.functions.Consumer;

import taxi.tap30.driver.corelegacy.controller.DialogController;

public final class DialogResultNoOpListener<T> implements Consumer<DialogController.DialogResult> {
    public static final DialogResultNoOpListener INSTANCE = new DialogResultNoOpListener();

    @Override
    public final void accept(DialogController.DialogResult result) {
    }
}
