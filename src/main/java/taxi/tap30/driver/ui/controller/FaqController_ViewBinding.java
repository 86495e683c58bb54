/*
 * Finds the FAQ screen's main button (screen_button) and gives it a support-call click listener
 * built from this binding and the target. Unbind removes that listener.
 */
package taxi.tap30.driver.ui.controller;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.ui.bindings.FaqSupportCallClick;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tap30.driver.R;

public final class FaqController_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  public FaqController target;

  /**
   * Click views, kept so unbind can remove their listeners.
   */
  public View viewSupportCall;

  @UiThread
  public FaqController_ViewBinding(final FaqController target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks screen_button; the quoted text names the method in that error.
    view = Utils.findRequiredView(source, R.id.screen_button, "method 'onSupportCallClicked'");
    viewSupportCall = view;
    view.setOnClickListener(new FaqSupportCallClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws, because the first call cleared target.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewSupportCall.setOnClickListener(null);
    viewSupportCall = null;
  }
}
