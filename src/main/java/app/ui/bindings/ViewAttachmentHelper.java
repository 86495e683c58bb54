package app.ui.bindings;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import delegates.PresenterDelegate;

import factories.PresenterFactory;

import loaders.PresenterLoader;

import presentation.RevenuePresenter;

import taxi.tap30.driver.ui.controller.RevenueController;

/**
 * Obtains the revenue presenter via a platform Loader, which the LoaderManager retains across
 * configuration changes. A view attached before the presenter is delivered is attached on delivery.
 */
public class ViewAttachmentHelper implements PresenterDelegate<RevenueController, PresenterFactory<RevenuePresenter>> {

  public final LoaderManager getLoaderManager(RevenueController target) {
    return target.getActivity().getLoaderManager();
  }

  public RevenuePresenter presenter;
  public RevenueController attachedView;
  public int loaderId;
  public Loader<RevenuePresenter> loader;

  private static class PresenterLoaderCallbacks
      implements LoaderManager.LoaderCallbacks<RevenuePresenter> {

    public WeakReference<Context> contextRef;
    public WeakReference<ViewAttachmentHelper> helperRef;
    public PresenterFactory<RevenuePresenter> presenterFactory;

    public PresenterLoaderCallbacks(Context context, ViewAttachmentHelper helper,
        PresenterFactory<RevenuePresenter> presenterFactory) {
      contextRef = new WeakReference<>(context);
      helperRef = new WeakReference<>(helper);
      this.presenterFactory = presenterFactory;
    }

    @Override
    public Loader<RevenuePresenter> onCreateLoader(int id, Bundle args) {
      return new PresenterLoader<RevenuePresenter>(contextRef.get(), presenterFactory);
    }

    @Override
    public void onLoaderReset(Loader<RevenuePresenter> loader) {
      if (helperRef.get() != null) {
        helperRef.get().presenter = null;
      }
    }

    @Override
    public void onLoadFinished(Loader<RevenuePresenter> loader, RevenuePresenter presenter) {
      ViewAttachmentHelper helper = helperRef.get();
      if (helper != null && helper.presenter == null) {
        helper.presenter = presenter;
        if (helper.attachedView != null) {
          presenter.onViewAttached(helper.attachedView);
        }
      }
    }
  }

  @Override
  public void initialize(RevenueController target) {
    // nothing
  }

  @Override
  public void initialize(RevenueController target, PresenterFactory<RevenuePresenter> presenterFactory) {
    Context context = target.getActivity().getApplicationContext();
    this.loaderId = 541;
    this.loader = getLoaderManager(target).initLoader(loaderId, null,
        new PresenterLoaderCallbacks(context, this, presenterFactory));
  }

  @Override
  public void attachView(RevenueController target) {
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
  public void destroy(RevenueController target) {
    if (presenter != null) {
      presenter.onDestroyed();
    }
    if (target.getActivity() == null) {
      return;
    }
    getLoaderManager(target).destroyLoader(loaderId);
  }
}
