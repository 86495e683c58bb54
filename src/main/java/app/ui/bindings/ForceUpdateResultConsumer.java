package app.ui.bindings;

import io.reactivex.functions.Consumer;

import taxi.tap30.driver.core.entity.SplashState;
import taxi.tap30.driver.core.ui.dialog.FullScreenDialogController;
import taxi.tap30.driver.ui.controller.SplashController;

/**
 * Forced update: "update" opens the app's store page, the terms button the FAQ page. The dialog
 * stays, so the app cannot be used before updating.
 */
public final class ForceUpdateResultConsumer implements Consumer<FullScreenDialogController.Result> {
    public static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    public final SplashController controller;

    public final SplashState state;

    public ForceUpdateResultConsumer(SplashController splashController, SplashState state) {
        this.controller = splashController;
        this.state = state;
    }

    @Override
    public final void accept(FullScreenDialogController.Result result) {
        if (result == FullScreenDialogController.Result.POSITIVE) {
            this.controller.openUrlIntent(STORE_PAGE + this.controller.getApplicationContext().getPackageName());
        } else if (result == FullScreenDialogController.Result.NATIVE_TAC && this.state.getFaqUrl() != null) {
            this.controller.openUrlIntent(this.state.getFaqUrl());
        }
    }
}
