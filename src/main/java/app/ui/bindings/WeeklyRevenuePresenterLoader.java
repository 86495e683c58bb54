/*
 * Obtains the weekly revenue screen's presenter from an Android loader, which the activity's
 * LoaderManager keeps across activity recreation. The two-argument initialize starts or reconnects
 * the loader under a fixed id with fresh callbacks. Those callbacks build the presenter via the
 * factory, put it into this helper and into the controller on the first delivery, and null both on
 * reset. attachView and detachView forward only while a presenter is stored, and destroy ends the
 * loader by the same id.
 */
package app.ui.bindings;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import delegates.PresenterDelegate;

import factories.PresenterFactory;

import loaders.PresenterLoader;

import presenters.WeeklyRevenuePresenter;

import taxi.tap30.driver.ui.controller.WeeklyRevenueController;

public class WeeklyRevenuePresenterLoader implements PresenterDelegate<WeeklyRevenueController, PresenterFactory<WeeklyRevenuePresenter>> {

  public final LoaderManager getLoaderManager(WeeklyRevenueController target) {
    return target.getActivity().getLoaderManager();
  }

  public WeeklyRevenuePresenter presenter;
  public int loaderId;
  /**
   * The loader that initLoader returned; destroy works by loaderId, not through this field.
   */
  public Loader<WeeklyRevenuePresenter> loader;

  private static class PresenterLoaderCallbacks
      implements LoaderManager.LoaderCallbacks<WeeklyRevenuePresenter> {

    public boolean loaded = false;
    public WeakReference<Context> contextRef = null;
    public WeakReference<WeeklyRevenueController> controllerRef = null;
    public WeakReference<WeeklyRevenuePresenterLoader> helperRef = null;
    public PresenterFactory<WeeklyRevenuePresenter> presenterFactory = null;

    public PresenterLoaderCallbacks(
        Context context,
        WeeklyRevenueController controller,
        WeeklyRevenuePresenterLoader helper,
        PresenterFactory<WeeklyRevenuePresenter> presenterFactory
    ) {
      contextRef = new WeakReference<>(context);
      controllerRef = new WeakReference<>(controller);
      helperRef = new WeakReference<>(helper);
      this.presenterFactory = presenterFactory;
    }

    @Override
    public Loader<WeeklyRevenuePresenter> onCreateLoader(int id, Bundle args) {
      return new PresenterLoader<WeeklyRevenuePresenter>(contextRef.get(), presenterFactory);
    }

    @Override
    public void onLoaderReset(Loader<WeeklyRevenuePresenter> loader) {
      // Each reference is checked before use, because the helper or controller may already have
      // been collected when the loader resets.
      if(helperRef.get() != null) {
        helperRef.get().presenter = null;
      }
      if(controllerRef.get() != null) {
        controllerRef.get().presenter = null;
      }
    }

    @Override
    public void onLoadFinished(Loader<WeeklyRevenuePresenter> loader, WeeklyRevenuePresenter presenter) {
      if(!loaded) {
        helperRef.get().presenter = presenter;
        controllerRef.get().presenter = presenter;
        loaded = true;
      }
    }

  }

  @Override
  public void initialize(WeeklyRevenueController target) {
    // nothing
  }

  @Override
  public void initialize(WeeklyRevenueController target, PresenterFactory<WeeklyRevenuePresenter> presenterFactory) {
    // Takes the application context, so the loader built in onCreateLoader holds no reference to
    // the activity itself.
    Context context = target.getActivity().getApplicationContext();
    this.loaderId = 510;
    this.loader = getLoaderManager(target).initLoader(loaderId, null,
        new PresenterLoaderCallbacks(context, target, this, presenterFactory));
  }

  @Override
  public void attachView(WeeklyRevenueController target) {
    // An attachView call made before delivery does nothing, and it is not replayed when the
    // presenter later arrives.
    if (presenter != null) {
      presenter.onViewAttached(target);
    }
  }

  @Override
  public void destroy(WeeklyRevenueController target) {
    // Without an activity there is no LoaderManager to ask, so the call returns and leaves the
    // loader as it is.
    if (target.getActivity() == null) {
      return;
    }
    getLoaderManager(target).destroyLoader(loaderId);
  }

  @Override
  public void detachView() {
    if (presenter != null) {
      presenter.onViewDetached();
    }
  }

}
