/*
 * Click listener for the revenue screen's settlement control that calls the controller's
 * onWithdrawClicked. Butter Knife's debouncing base class filters out rapid repeated clicks.
 */
package app.ui.bindings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import taxi.tap30.driver.ui.controller.RevenueController;
import taxi.tap30.driver.ui.controller.RevenueController_ViewBinding;

public class RevenueSettlementClickListener extends DebouncingOnClickListener {
  public final RevenueController_ViewBinding binding;
  public final RevenueController controller;

  public RevenueSettlementClickListener(RevenueController_ViewBinding revenueController_ViewBinding, RevenueController revenueController) {
    this.binding = revenueController_ViewBinding;
    this.controller = revenueController;
  }

  @Override
  public void doClick(View v) {
    // Only clicks the base class accepts reach this call, so a double tap within one frame asks
    // for one withdrawal.
    this.controller.onWithdrawClicked();
  }
}
