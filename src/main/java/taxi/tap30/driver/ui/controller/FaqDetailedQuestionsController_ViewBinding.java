/*
 * Finds the section screen's back view (screen_back) and gives it a click listener built from this
 * binding and the target. Unbind removes that listener and clears both references.
 */
package taxi.tap30.driver.ui.controller;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.ui.bindings.FaqDetailsBackClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tap30.driver.R;

public final class FaqDetailedQuestionsController_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  public FaqDetailedQuestionsController target;

  /**
   * Click views, kept so unbind can remove their listeners.
   */
  public View viewBack;

  @UiThread
  public FaqDetailedQuestionsController_ViewBinding(final FaqDetailedQuestionsController target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when screen_back is missing; the quoted text names the method for
    // that error.
    view = Utils.findRequiredView(source, R.id.screen_back, "method 'onBackButtonClicked'");
    viewBack = view;
    view.setOnClickListener(new FaqDetailsBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind again throws, since target was set to null the first time.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
