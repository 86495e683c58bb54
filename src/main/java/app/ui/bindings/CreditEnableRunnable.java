/*
 * Runnable that switches the credit controller's credit button into its enabled mode each time it
 * runs, holding only the controller.
 */
package app.ui.bindings;

import taxi.tap30.driver.ui.controller.CreditController;

public final class CreditEnableRunnable implements Runnable {
    public final CreditController controller;

    public CreditEnableRunnable(CreditController creditController) {
        this.controller = creditController;
    }

    @Override
    public final void run() {
        this.controller.getCreditButton().enableMode();
    }
}
