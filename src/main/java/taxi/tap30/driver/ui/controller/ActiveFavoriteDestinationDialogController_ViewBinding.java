/*
 * Finds the dialog's positive button and gives it a click listener built from this binding and the
 * target controller. Unbind removes that listener and drops both references.
 */
package taxi.tap30.driver.ui.controller;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.ui.bindings.FavoriteDestinationCancelClick;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tap30.driver.R;

public final class ActiveFavoriteDestinationDialogController_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  public ActiveFavoriteDestinationDialogController target;

  /**
   * Click views, kept so unbind can remove their listeners.
   */
  public View viewSubmitCancel;

  @UiThread
  public ActiveFavoriteDestinationDialogController_ViewBinding(final ActiveFavoriteDestinationDialogController target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no dialog_positive view; the quoted text only
    // names the method in that error message.
    view = Utils.findRequiredView(source, R.id.dialog_positive, "method 'onSubmitCancelClicked'");
    viewSubmitCancel = view;
    view.setOnClickListener(new FavoriteDestinationCancelClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one cleared target.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewSubmitCancel.setOnClickListener(null);
    viewSubmitCancel = null;
  }
}
