package app.ui.bindings;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taxi.tap30.driver.ui.controller.RevenueController;

/**
 * Pull to refresh on the revenue screen: the presenter loads all revenue data again and stops the
 * spinner when it is done.
 */
public final class RevenueRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final RevenueController controller;

  public RevenueRefreshListener(RevenueController controller) {
    this.controller = controller;
  }

  @Override
  public final void onRefresh() {
    this.controller.getPresenter().getRevenueData();
  }
}
