/*
 * Each lifecycle hook of the shared loader delegate goes straight to the home presenter. Attaching
 * also gives the presenter the home controller as its view. Detaching and destroying pass the
 * presenter alone.
 */
package home;

import app.ui.bindings.PresenterLoaderDelegate;

import presenters.HomePresenter;

import taxi.tap30.driver.ui.controller.HomeController;

/**
 * Obtains the home presenter via a platform Loader (loader 542); see {@link PresenterLoaderDelegate}.
 */
public class HomePresenterLoaderDelegate extends PresenterLoaderDelegate<HomeController, HomePresenter> {

  public HomePresenterLoaderDelegate() {
    super(542);
  }

  @Override
  protected void onViewAttached(HomePresenter presenter, HomeController view) {
    presenter.onViewAttached(view);
  }

  @Override
  protected void onViewDetached(HomePresenter presenter) {
    presenter.onViewDetached();
  }

  @Override
  protected void onDestroyed(HomePresenter presenter) {
    presenter.onDestroyed();
  }
}
