/*
 * Back-button listener for the revenue details screen that calls the controller's
 * onBackButtonClicked. Butter Knife's debouncing base class drops clicks that follow too quickly.
 */
package app.ui.bindings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import taxi.tap30.driver.ui.controller.RevenueDetailsController;
import taxi.tap30.driver.ui.controller.RevenueDetailsController_ViewBinding;

public class RevenueDetailsBackClickListener extends DebouncingOnClickListener {
    public final RevenueDetailsController_ViewBinding binding;
    /**
     * The controller whose back handler each accepted click calls.
     */
    public final RevenueDetailsController controller;

    public RevenueDetailsBackClickListener(RevenueDetailsController_ViewBinding revenueDetailsController_ViewBinding, RevenueDetailsController revenueDetailsController) {
        this.binding = revenueDetailsController_ViewBinding;
        this.controller = revenueDetailsController;
    }

    @Override
    public void doClick(View v) {
        // Reached only for clicks the base class accepts, so a double tap within one frame goes
        // back once.
        this.controller.onBackButtonClicked();
    }
}
