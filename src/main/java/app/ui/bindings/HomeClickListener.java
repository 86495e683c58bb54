package app.ui.bindings;

import android.view.View;

import taxi.tap30.driver.ui.controller.HomeController;

/**
 * Plain listener with no debouncing, so every tap calls onNegativeCreditActionClicked again.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeController controller;
    public final String label;

    public HomeClickListener(HomeController homeController, String str) {
        this.controller = homeController;
        this.label = str;
    }

    @Override
    public final void onClick(View it) {
        this.controller.onNegativeCreditActionClicked();
    }
}
