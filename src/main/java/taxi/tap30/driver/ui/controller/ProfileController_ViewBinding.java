/*
 * Binds ProfileController's logout button. The constructor finds the required screen button and
 * sets a ProfileLogoutClickListener on it, given this binding and the target. The view is kept so
 * unbind can clear the listener.
 */
package taxi.tap30.driver.ui.controller;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.ui.bindings.ProfileLogoutClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tap30.driver.R;

public final class ProfileController_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  public ProfileController target;

  /**
   * Click views, kept so unbind can remove their listeners.
   */
  public View viewLogout;

  @UiThread
  public ProfileController_ViewBinding(final ProfileController target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the layout has no screen button, quoting onLogoutClicked in the
    // message.
    view = Utils.findRequiredView(source, R.id.screen_button, "method 'onLogoutClicked'");
    viewLogout = view;
    view.setOnClickListener(new ProfileLogoutClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target marks the binding as released, so a second unbind call throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
