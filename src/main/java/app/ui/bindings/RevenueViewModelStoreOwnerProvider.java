package app.ui.bindings;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import taxi.tap30.driver.ui.controller.RevenueController;

/**
 * Hands the revenue controller to the view model lookup as the store its view models live in.
 */
public final class RevenueViewModelStoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
  public final RevenueController controller;

  public RevenueViewModelStoreOwnerProvider(RevenueController controller) {
    super(0);
    this.controller = controller;
  }

  @Override
  public final ViewModelStoreOwner invoke() {
    return this.controller;
  }
}
