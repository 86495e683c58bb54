/*
 * Binds SplashController to a SplashPresenter through the base loader delegate; each hook forwards
 * one lifecycle step to the presenter unchanged.
 */
package app.ui.bindings;

import presenters.SplashPresenter;

import taxi.tap30.driver.ui.controller.SplashController;

/**
 * Obtains the splash presenter via a platform Loader (loader 540); see {@link PresenterLoaderDelegate}.
 */
public class SplashPresenterLoaderDelegate extends PresenterLoaderDelegate<SplashController, SplashPresenter> {

  /**
   * Must stay distinct from the other ids in the same LoaderManager, such as 541 for revenue and
   * 510 for weekly revenue.
   */
  public SplashPresenterLoaderDelegate() {
    super(540);
  }

  @Override
  protected void onViewAttached(SplashPresenter presenter, SplashController view) {
    presenter.onViewAttached(view);
  }

  @Override
  protected void onViewDetached(SplashPresenter presenter) {
    presenter.onViewDetached();
  }

  @Override
  protected void onDestroyed(SplashPresenter presenter) {
    presenter.onDestroyed();
  }
}
