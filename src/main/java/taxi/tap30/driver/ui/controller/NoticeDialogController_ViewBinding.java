/*
 * Binds NoticeDialogController's background. The constructor finds the required notice background
 * and sets a NoticeBackgroundClickListener on it, given this binding and the target. The view is
 * kept so unbind can detach the listener and release the view.
 */
package taxi.tap30.driver.ui.controller;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.ui.bindings.NoticeBackgroundClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tap30.driver.R;

public final class NoticeDialogController_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  public NoticeDialogController target;

  /**
   * Click views, kept so unbind can remove their listeners.
   */
  public View viewBackground;

  @UiThread
  public NoticeDialogController_ViewBinding(final NoticeDialogController target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the background view, naming onBackgroundClicked in the message.
    view = Utils.findRequiredView(source, R.id.notice_background, "method 'onBackgroundClicked'");
    viewBackground = view;
    view.setOnClickListener(new NoticeBackgroundClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is non-null only while bound, so calling unbind twice throws here.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBackground.setOnClickListener(null);
    viewBackground = null;
  }
}
