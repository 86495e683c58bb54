package app.ui.bindings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import taxi.tap30.driver.ui.controller.RevenueController;
import taxi.tap30.driver.ui.controller.RevenueController_ViewBinding;

/**
 * Debounced listener for the multi-quest card; it opens the same first quest as the single card.
 */
public class RevenueMultiQuestClickListener extends DebouncingOnClickListener {
  public final RevenueController_ViewBinding binding;
  public final RevenueController controller;

  public RevenueMultiQuestClickListener(RevenueController_ViewBinding revenueController_ViewBinding, RevenueController revenueController) {
    this.binding = revenueController_ViewBinding;
    this.controller = revenueController;
  }

  @Override
  public void doClick(View v) {
    this.controller.onQuestClicked();
  }
}
