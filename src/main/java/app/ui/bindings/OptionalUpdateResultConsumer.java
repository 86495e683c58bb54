package app.ui.bindings;

import io.reactivex.functions.Consumer;

import taxi.tap30.driver.core.entity.SplashState;
import taxi.tap30.driver.core.ui.dialog.FullScreenDialogController;
import taxi.tap30.driver.ui.controller.SplashController;

/**
 * Optional update: "update" opens the app's store page, the terms button the FAQ page, "no thanks"
 * skips this update and lets the start go on.
 */
public final class OptionalUpdateResultConsumer implements Consumer<FullScreenDialogController.Result> {
    public final SplashController controller;

    public final SplashState state;

    public OptionalUpdateResultConsumer(SplashController splashController, SplashState state) {
        this.controller = splashController;
        this.state = state;
    }

    @Override
    public final void accept(FullScreenDialogController.Result result) {
        if (result == FullScreenDialogController.Result.POSITIVE) {
            this.controller.openUrlIntent(ForceUpdateResultConsumer.STORE_PAGE + this.controller.getApplicationContext().getPackageName());
        } else if (result == FullScreenDialogController.Result.NATIVE_TAC && this.state.getFaqUrl() != null) {
            this.controller.openUrlIntent(this.state.getFaqUrl());
        } else if (result == FullScreenDialogController.Result.NEGATIVE) {
            this.controller.skipOptionalUpdate();
        }
    }
}
