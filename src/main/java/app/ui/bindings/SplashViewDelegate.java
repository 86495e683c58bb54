package app.ui.bindings;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import delegates.PresenterDelegate;

import factories.PresenterFactory;

import loaders.PresenterLoader;

import presenters.SplashPresenter;

import taxi.tap30.driver.ui.controller.SplashController;

/**
 * Obtains the splash presenter via a platform Loader, which the LoaderManager retains across
 * configuration changes. A view attached before the presenter is delivered is attached on delivery.
 */
public class SplashViewDelegate implements PresenterDelegate<SplashController, PresenterFactory<SplashPresenter>> {

  public final LoaderManager getLoaderManager(SplashController target) {
    return target.getActivity().getLoaderManager();
  }

  public SplashPresenter presenter;
  public SplashController attachedView;
  public int loaderId;
  public Loader<SplashPresenter> loader;

  private static class PresenterLoaderCallbacks
      implements LoaderManager.LoaderCallbacks<SplashPresenter> {

    public WeakReference<Context> contextRef;
    public WeakReference<SplashViewDelegate> helperRef;
    public PresenterFactory<SplashPresenter> presenterFactory;

    public PresenterLoaderCallbacks(Context context, SplashViewDelegate helper,
        PresenterFactory<SplashPresenter> presenterFactory) {
      contextRef = new WeakReference<>(context);
      helperRef = new WeakReference<>(helper);
      this.presenterFactory = presenterFactory;
    }

    @Override
    public Loader<SplashPresenter> onCreateLoader(int id, Bundle args) {
      return new PresenterLoader<SplashPresenter>(contextRef.get(), presenterFactory);
    }

    @Override
    public void onLoaderReset(Loader<SplashPresenter> loader) {
      if (helperRef.get() != null) {
        helperRef.get().presenter = null;
      }
    }

    @Override
    public void onLoadFinished(Loader<SplashPresenter> loader, SplashPresenter presenter) {
      SplashViewDelegate helper = helperRef.get();
      if (helper != null && helper.presenter == null) {
        helper.presenter = presenter;
        if (helper.attachedView != null) {
          presenter.onViewAttached(helper.attachedView);
        }
      }
    }
  }

  @Override
  public void initialize(SplashController target) {
    // nothing
  }

  @Override
  public void initialize(SplashController target, PresenterFactory<SplashPresenter> presenterFactory) {
    Context context = target.getActivity().getApplicationContext();
    this.loaderId = 540;
    this.loader = getLoaderManager(target).initLoader(loaderId, null,
        new PresenterLoaderCallbacks(context, this, presenterFactory));
  }

  @Override
  public void attachView(SplashController target) {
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
  public void destroy(SplashController target) {
    if (presenter != null) {
      presenter.onDestroyed();
    }
    if (target.getActivity() == null) {
      return;
    }
    getLoaderManager(target).destroyLoader(loaderId);
  }
}
