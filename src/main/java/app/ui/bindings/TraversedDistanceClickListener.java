package app.ui.bindings;

import android.view.View;

import taxi.tap30.driver.ui.controller.RevenueController;

/**
 * Tap on the traversed-distance card: the distance is part of the driver's performance, so the
 * revenue details open.
 */
public final class TraversedDistanceClickListener implements View.OnClickListener {
  public final RevenueController controller;

  public TraversedDistanceClickListener(RevenueController controller) {
    this.controller = controller;
  }

  @Override
  public final void onClick(View view) {
    this.controller.onRevenueDetailsClicked();
  }
}
