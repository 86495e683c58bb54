package app.ui.bindings;

import card.CardStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import taxi.tap30.driver.ui.controller.RevenueController;

/**
 * Shows the card preview on the revenue screen, or hides the card while there is none.
 */
public final class ViewModelStateObserver extends Lambda<Unit> implements Function1<CardStore.Preview, Unit> {
  public final RevenueController controller;

  public ViewModelStateObserver(RevenueController controller) {
    super(1);
    this.controller = controller;
  }

  @Override
  public final Unit invoke(CardStore.Preview preview) {
    if (preview instanceof CardStore.Preview.TraversedDistance) {
      this.controller.showTraversedDistance((CardStore.Preview.TraversedDistance) preview);
    } else {
      this.controller.hideTraversedDistance();
    }
    return Unit.INSTANCE;
  }
}
