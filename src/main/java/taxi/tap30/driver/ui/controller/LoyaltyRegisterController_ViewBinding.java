/*
 * Binds LoyaltyRegisterController's join button. The constructor finds the required screen button
 * and sets a LoyaltyJoinClick listener on it, given this binding and the target. The view is kept
 * so unbind can detach the listener and drop it.
 */
package taxi.tap30.driver.ui.controller;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.ui.bindings.LoyaltyJoinClick;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tap30.driver.R;

public final class LoyaltyRegisterController_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  public LoyaltyRegisterController target;

  /**
   * Click views, kept so unbind can remove their listeners.
   */
  public View viewJoin;

  @UiThread
  public LoyaltyRegisterController_ViewBinding(final LoyaltyRegisterController target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this view, the lookup throws, and its message names the method in the
    // description string.
    view = Utils.findRequiredView(source, R.id.screen_button, "method 'onJoinButtonClicked'");
    viewJoin = view;
    view.setOnClickListener(new LoyaltyJoinClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbind works once per binding: the first call clears target, so a second call throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewJoin.setOnClickListener(null);
    viewJoin = null;
  }
}
