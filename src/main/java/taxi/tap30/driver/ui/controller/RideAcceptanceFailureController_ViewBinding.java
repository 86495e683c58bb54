/*
 * Binds RideAcceptanceFailureController's OK button. The constructor finds the required screen
 * button and sets a RideAcceptanceFailureOkListener on it, built from this binding and the target.
 * The view is kept so unbind can remove the listener.
 */
package taxi.tap30.driver.ui.controller;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.ui.bindings.RideAcceptanceFailureOkListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tap30.driver.R;

public final class RideAcceptanceFailureController_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  public RideAcceptanceFailureController target;

  /**
   * Click views, kept so unbind can remove their listeners.
   */
  public View viewOk;

  @UiThread
  public RideAcceptanceFailureController_ViewBinding(final RideAcceptanceFailureController target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the screen button is missing, and its message names onOkClicked.
    view = Utils.findRequiredView(source, R.id.screen_button, "method 'onOkClicked'");
    viewOk = view;
    view.setOnClickListener(new RideAcceptanceFailureOkListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbind is one-shot: target is cleared on the first call, so a later call throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
