/*
 * Invoked with a DialogController.Spec to fill a terms dialog from the Tac captured at
 * construction; TacDialogEventConsumer, built with the same Tac, handles the positive click this
 * dialog offers.
 */
package app.ui.bindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import taxi.tap30.driver.R;
import taxi.tap30.driver.core.entity.Tac;
import taxi.tap30.driver.corelegacy.controller.DialogController;
import taxi.tap30.driver.ui.controller.SplashController;

/**
 * Fills the terms dialog: the terms' title and text and one button to approve them.
 */
public final class TacDialogBuilder extends Lambda<Unit> implements Function1<DialogController.Spec, Unit> {
    public final SplashController controller;

    public final Tac tac;

    public TacDialogBuilder(SplashController splashController, Tac tac) {
        super(1);
        this.controller = splashController;
        this.tac = tac;
    }

    @Override
    public final Unit invoke(DialogController.Spec spec) {
        spec.setTitle(this.tac.getTitle());
        spec.setMessage(this.tac.getContent());
        // Resolved from the controller's resources when the spec is filled, not when the builder
        // is made.
        spec.setPositiveText(this.controller.getResources().getString(R.string.tac_approve));
        return Unit.INSTANCE;
    }
}
