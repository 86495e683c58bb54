/*
 * OK-button listener for the ride acceptance failure screen that calls the controller's
 * onOkClicked. Butter Knife's debouncing base class filters out repeated clicks arriving in quick
 * succession.
 */
package app.ui.bindings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import taxi.tap30.driver.ui.controller.RideAcceptanceFailureController;
import taxi.tap30.driver.ui.controller.RideAcceptanceFailureController_ViewBinding;

public class RideAcceptanceFailureOkListener extends DebouncingOnClickListener {
  public final RideAcceptanceFailureController_ViewBinding binding;
  /**
   * The controller whose OK handler each accepted click calls.
   */
  public final RideAcceptanceFailureController controller;

  public RideAcceptanceFailureOkListener(RideAcceptanceFailureController_ViewBinding rideAcceptanceFailureController_ViewBinding, RideAcceptanceFailureController rideAcceptanceFailureController) {
    this.binding = rideAcceptanceFailureController_ViewBinding;
    this.controller = rideAcceptanceFailureController;
  }

  @Override
  public void doClick(View v) {
    // Runs only for clicks the base class lets through, so a double tap within the same frame
    // calls onOkClicked once.
    this.controller.onOkClicked();
  }
}
