/*
 * Binds NewTicketController's two buttons. The secondary button is for choosing a ride and the
 * main button for sending. Each gets its own listener, given this binding and the target. Both
 * views are kept so unbind can detach their listeners and drop them.
 */
package taxi.tap30.driver.ui.controller;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.ui.bindings.NewTicketChooseRideClick;
import app.ui.bindings.NewTicketSendClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tap30.driver.R;

public final class NewTicketController_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  public NewTicketController target;

  /**
   * Click views, kept so unbind can remove their listeners.
   */
  public View viewChooseRide;

  public View viewSend;

  @UiThread
  public NewTicketController_ViewBinding(final NewTicketController target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the view, and the method description names which
    // click handler needed it.
    view = Utils.findRequiredView(source, R.id.screen_secondary_button, "method 'onChooseRideClicked'");
    viewChooseRide = view;
    view.setOnClickListener(new NewTicketChooseRideClick(this, target));
    view = Utils.findRequiredView(source, R.id.screen_button, "method 'onSendTicketClicked'");
    viewSend = view;
    view.setOnClickListener(new NewTicketSendClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The first unbind clears target, so a second call throws before touching the views.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewChooseRide.setOnClickListener(null);
    viewChooseRide = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
