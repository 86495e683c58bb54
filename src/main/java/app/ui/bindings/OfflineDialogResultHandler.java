/*
 * Handles the answer from the home screen's go-offline dialog. A positive click asks the presenter
 * to set the driver offline, and the dialog is then dismissed and forgotten.
 */
package app.ui.bindings;

import io.reactivex.functions.Consumer;

import taxi.tap30.driver.core.entity.DriverStatus;
import taxi.tap30.driver.corelegacy.controller.DialogController;
import taxi.tap30.driver.ui.controller.HomeController;

public final class OfflineDialogResultHandler implements Consumer<DialogController.DialogResult> {
    public final HomeController controller;

    public OfflineDialogResultHandler(HomeController homeController) {
        this.controller = homeController;
    }

    @Override
    public final void accept(DialogController.DialogResult dialogResult) {
        // Any other result, or a positive one while no presenter is set, leaves the driver status
        // untouched.
        if (dialogResult == DialogController.DialogResult.ON_POSITIVE_CLICKED && this.controller.presenter != null) {
            this.controller.getPresenter().updateDriverStatus(DriverStatus.Offline.INSTANCE);
        }
        // Cleared for every result, positive or not, once the dialog has answered; the dialog goes.
        if (this.controller.goOfflineDialog != null) this.controller.goOfflineDialog.dismiss();
        this.controller.goOfflineDialog = null;
    }
}
