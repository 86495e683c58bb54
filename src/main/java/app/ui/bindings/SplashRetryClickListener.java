/*
 * Retry listener for the splash screen that calls the controller's onRetryClicked. Butter Knife's
 * debouncing base class filters out rapid repeated clicks.
 */
package app.ui.bindings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import taxi.tap30.driver.ui.controller.SplashController;
import taxi.tap30.driver.ui.controller.SplashController_ViewBinding;

public class SplashRetryClickListener extends DebouncingOnClickListener {
  public final SplashController_ViewBinding binding;
  public final SplashController controller;

  public SplashRetryClickListener(SplashController_ViewBinding splashController_ViewBinding, SplashController splashController) {
    this.binding = splashController_ViewBinding;
    this.controller = splashController;
  }

  @Override
  public void doClick(View v) {
    // Reached only for clicks the base class accepts, so a double tap within one frame starts one
    // retry.
    this.controller.onRetryClicked();
  }
}
