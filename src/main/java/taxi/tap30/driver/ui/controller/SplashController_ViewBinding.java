/*
 * Connects SplashController to its inflated view. The constructor fills the controller's
 * gifImageView, errorTextView and retryTextView fields from the source view and sets a
 * SplashRetryClickListener, built from this binding and the controller, on the retry view. unbind
 * nulls those three fields and removes the listener, and a second unbind throws.
 */
package taxi.tap30.driver.ui.controller;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.ui.bindings.SplashRetryClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.droidsonroids.gif.GifImageView;

import taxi.tap30.driver.R;

public final class SplashController_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  public SplashController target;

  /**
   * The retry view, kept so unbind can remove its click listener.
   */
  public View view2131231584;

  @UiThread
  public SplashController_ViewBinding(final SplashController target, View source) {
    this.target = target;

    View view;
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.super_fast_driver, "field 'gifImageView'", GifImageView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.view_splash_msg, "field 'errorTextView'", TextView.class);
    // The retry view is both a field and the click target, so it is looked up once and then cast
    // to TextView for the field; a missing or wrong-typed view throws.
    view = Utils.findRequiredView(source, R.id.view_splash_retry, "field 'retryTextView' and method 'onRetryClicked'");
    target.retryTextView = Utils.castView(view, R.id.view_splash_retry, "field 'retryTextView'", TextView.class);
    view2131231584 = view;
    view.setOnClickListener(new SplashRetryClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifImageView = null;
    target.errorTextView = null;
    target.retryTextView = null;

    view2131231584.setOnClickListener(null);
    view2131231584 = null;
  }
}
