/*
 * Click listener for the SOS screen's background that calls the controller's onBackgroundClicked.
 * Butter Knife's debouncing base class filters out rapid repeated clicks.
 */
package app.ui.bindings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import taxi.tap30.driver.ui.controller.SOSController;
import taxi.tap30.driver.ui.controller.SOSController_ViewBinding;

public class SosBackgroundClickListener extends DebouncingOnClickListener {
  public final SOSController_ViewBinding binding;
  public final SOSController controller;

  public SosBackgroundClickListener(SOSController_ViewBinding sOSController_ViewBinding, SOSController sOSController) {
    this.binding = sOSController_ViewBinding;
    this.controller = sOSController;
  }

  @Override
  public void doClick(View v) {
    // Only clicks the base class accepts reach the controller, so a quick double tap calls the
    // handler once.
    this.controller.onBackgroundClicked();
  }
}
