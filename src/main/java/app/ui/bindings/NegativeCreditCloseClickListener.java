/*
 * Forwards each click on its view to the home controller's negative-credit handler; the clicked
 * View is ignored, and what the action does is decided by the controller.
 */
package app.ui.bindings;

import android.view.View;

import taxi.tap30.driver.ui.controller.HomeController;

/**
 * Plain listener with no debouncing, so every tap calls onNegativeCreditActionClicked again.
 */
public final class NegativeCreditCloseClickListener implements View.OnClickListener {
    public final HomeController controller;
    public final String message;

    public NegativeCreditCloseClickListener(HomeController homeController, String message) {
        this.controller = homeController;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        this.controller.onNegativeCreditActionClicked();
    }
}
