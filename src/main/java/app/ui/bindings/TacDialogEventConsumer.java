/*
 * Subscribed to the terms dialog's results: an ON_POSITIVE_CLICKED result sends the Tac captured
 * at construction to the splash presenter's approveTac, and any other result is dropped.
 */
package app.ui.bindings;

import io.reactivex.functions.Consumer;

import taxi.tap30.driver.core.entity.Tac;
import taxi.tap30.driver.corelegacy.controller.DialogController;
import taxi.tap30.driver.ui.controller.SplashController;

/**
 * Approving the terms dialog sends the approval of these terms through the splash presenter.
 */
public final class TacDialogEventConsumer implements Consumer<DialogController.DialogResult> {
    public final SplashController controller;

    public final Tac tac;

    public TacDialogEventConsumer(SplashController splashController, Tac tac) {
        this.controller = splashController;
        this.tac = tac;
    }

    @Override
    public final void accept(DialogController.DialogResult dialogResult) {
        // The presenter is looked up from the controller on each event rather than held here.
        if (dialogResult == DialogController.DialogResult.ON_POSITIVE_CLICKED) {
            this.controller.getPresenter().approveTac(this.tac);
        }
    }
}
