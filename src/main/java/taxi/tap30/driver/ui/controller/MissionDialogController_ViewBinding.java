/*
 * Binds MissionDialogController's approve button. The constructor finds the required screen button
 * and sets a MissionApproveClick listener on it, built from this binding and the target. The view
 * is kept so that unbind can remove the listener.
 */
package taxi.tap30.driver.ui.controller;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.ui.bindings.MissionApproveClick;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tap30.driver.R;

public final class MissionDialogController_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  public MissionDialogController target;

  /**
   * Click views, kept so unbind can remove their listeners.
   */
  public View viewApprove;

  @UiThread
  public MissionDialogController_ViewBinding(final MissionDialogController target, View source) {
    this.target = target;

    View view;
    // If the layout has no such id, this throws, and the error message carries the quoted method
    // description.
    view = Utils.findRequiredView(source, R.id.screen_button, "method 'onApproveButtonClicked'");
    viewApprove = view;
    view.setOnClickListener(new MissionApproveClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag: null means unbind already ran, so repeating it throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewApprove.setOnClickListener(null);
    viewApprove = null;
  }
}
