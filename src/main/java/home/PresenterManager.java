package home;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import delegates.PresenterDelegate;

import factories.PresenterFactory;

import loaders.PresenterLoader;

import presenters.HomePresenter;

import taxi.tap30.driver.ui.controller.HomeController;

/**
 * Obtains the home presenter via a platform Loader, which the LoaderManager retains across
 * configuration changes. A view attached before the presenter is delivered is attached on delivery.
 */
public class PresenterManager implements PresenterDelegate<HomeController, PresenterFactory<HomePresenter>> {

  public final LoaderManager getLoaderManager(HomeController target) {
    return target.getActivity().getLoaderManager();
  }

  public HomePresenter presenter;
  public HomeController attachedView;
  public int loaderId;
  public Loader<HomePresenter> loader;

  private static class PresenterLoaderCallbacks
      implements LoaderManager.LoaderCallbacks<HomePresenter> {

    public WeakReference<Context> contextRef;
    public WeakReference<PresenterManager> helperRef;
    public PresenterFactory<HomePresenter> presenterFactory;

    public PresenterLoaderCallbacks(Context context, PresenterManager helper,
        PresenterFactory<HomePresenter> presenterFactory) {
      contextRef = new WeakReference<>(context);
      helperRef = new WeakReference<>(helper);
      this.presenterFactory = presenterFactory;
    }

    @Override
    public Loader<HomePresenter> onCreateLoader(int id, Bundle args) {
      return new PresenterLoader<HomePresenter>(contextRef.get(), presenterFactory);
    }

    @Override
    public void onLoaderReset(Loader<HomePresenter> loader) {
      if (helperRef.get() != null) {
        helperRef.get().presenter = null;
      }
    }

    @Override
    public void onLoadFinished(Loader<HomePresenter> loader, HomePresenter presenter) {
      PresenterManager helper = helperRef.get();
      if (helper != null && helper.presenter == null) {
        helper.presenter = presenter;
        if (helper.attachedView != null) {
          presenter.onViewAttached(helper.attachedView);
        }
      }
    }
  }

  @Override
  public void initialize(HomeController target) {
    // nothing
  }

  @Override
  public void initialize(HomeController target, PresenterFactory<HomePresenter> presenterFactory) {
    Context context = target.getActivity().getApplicationContext();
    this.loaderId = 542;
    this.loader = getLoaderManager(target).initLoader(loaderId, null,
        new PresenterLoaderCallbacks(context, this, presenterFactory));
  }

  @Override
  public void attachView(HomeController target) {
    attachedView = target;
    if (presenter != null) {
      presenter.onViewAttached(target);
    }
  }

  @Override
  public void detachView() {
    attachedView = null;
    if (presenter != null) {
      presenter.onViewDetached();
    }
  }

  /**
   * Ends the presenter's work and drops the loader.
   */
  @Override
  public void destroy(HomeController target) {
    if (presenter != null) {
      presenter.onDestroyed();
    }
    if (target.getActivity() == null) {
      return;
    }
    getLoaderManager(target).destroyLoader(loaderId);
  }
}
