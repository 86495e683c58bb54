/*
 * Binds RevenueController to a RevenuePresenter through the base loader delegate; each hook
 * forwards one lifecycle step to the presenter unchanged.
 */
package app.ui.bindings;

import presentation.RevenuePresenter;

import taxi.tap30.driver.ui.controller.RevenueController;

/**
 * Obtains the revenue presenter via a platform Loader (loader 541); see {@link PresenterLoaderDelegate}.
 */
public class RevenuePresenterLoaderDelegate extends PresenterLoaderDelegate<RevenueController, RevenuePresenter> {

  /**
   * Loader id in the activity's LoaderManager; a clash with another delegate's id, such as
   * splash's 540, would make initLoader reuse the wrong loader.
   */
  public RevenuePresenterLoaderDelegate() {
    super(541);
  }

  @Override
  protected void onViewAttached(RevenuePresenter presenter, RevenueController view) {
    presenter.onViewAttached(view);
  }

  @Override
  protected void onViewDetached(RevenuePresenter presenter) {
    presenter.onViewDetached();
  }

  @Override
  protected void onDestroyed(RevenuePresenter presenter) {
    presenter.onDestroyed();
  }
}
