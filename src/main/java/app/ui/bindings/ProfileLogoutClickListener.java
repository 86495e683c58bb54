/*
 * Click listener for the profile screen's logout control that calls the controller's
 * onLogoutClicked. Butter Knife's debouncing base class suppresses rapid repeat clicks.
 */
package app.ui.bindings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import taxi.tap30.driver.ui.controller.ProfileController;
import taxi.tap30.driver.ui.controller.ProfileController_ViewBinding;

public class ProfileLogoutClickListener extends DebouncingOnClickListener {
  public final ProfileController_ViewBinding binding;
  public final ProfileController controller;

  public ProfileLogoutClickListener(ProfileController_ViewBinding profileController_ViewBinding, ProfileController profileController) {
    this.binding = profileController_ViewBinding;
    this.controller = profileController;
  }

  @Override
  public void doClick(View v) {
    // Only clicks the base class accepts get here, so a quick double tap triggers logout handling
    // once.
    this.controller.onLogoutClicked();
  }
}
