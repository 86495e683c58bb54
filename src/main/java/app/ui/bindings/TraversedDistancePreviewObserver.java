/*
 * Kotlin function that maps each TraversedDistanceViewModel.Preview onto the revenue screen: a
 * TraversedDistance preview is cast and passed to showTraversedDistance, and every other preview
 * calls hideTraversedDistance.
 */
package app.ui.bindings;

import card.TraversedDistanceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import taxi.tap30.driver.ui.controller.RevenueController;

/**
 * Shows the card preview on the revenue screen, or hides the card while there is none.
 */
public final class TraversedDistancePreviewObserver extends Lambda<Unit> implements Function1<TraversedDistanceViewModel.Preview, Unit> {
  public final RevenueController controller;

  public TraversedDistancePreviewObserver(RevenueController controller) {
    super(1);
    this.controller = controller;
  }

  @Override
  public final Unit invoke(TraversedDistanceViewModel.Preview preview) {
    // A null preview fails this check too, so it hides the card.
    if (preview instanceof TraversedDistanceViewModel.Preview.TraversedDistance) {
      this.controller.showTraversedDistance((TraversedDistanceViewModel.Preview.TraversedDistance) preview);
    } else {
      this.controller.hideTraversedDistance();
    }
    // Returned only because Function1 needs a value.
    return Unit.INSTANCE;
  }
}
