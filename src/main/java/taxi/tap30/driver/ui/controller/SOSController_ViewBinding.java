/*
 * Connects SOSController to its inflated view: the constructor finds the screen_background view
 * and sets on it a SosBackgroundClickListener built from this binding and the controller. unbind
 * clears the controller reference and removes that listener, and a second unbind throws.
 */
package taxi.tap30.driver.ui.controller;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.ui.bindings.SosBackgroundClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tap30.driver.R;

public final class SOSController_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  public SOSController target;

  /**
   * Click views, kept so unbind can remove their listeners.
   */
  public View viewBackground;

  @UiThread
  public SOSController_ViewBinding(final SOSController target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no screen_background view; the text names the bound method for that
    // message.
    view = Utils.findRequiredView(source, R.id.screen_background, "method 'onBackgroundClicked'");
    viewBackground = view;
    view.setOnClickListener(new SosBackgroundClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBackground.setOnClickListener(null);
    viewBackground = null;
  }
}
