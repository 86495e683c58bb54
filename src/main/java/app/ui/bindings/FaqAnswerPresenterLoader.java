/*
 * Obtains the FAQ answer screen's presenter through an Android loader, which the activity's
 * LoaderManager keeps across activity recreation. The two-argument initialize registers the loader
 * under a fixed id. Its callbacks build the presenter from the factory, store it in both this
 * helper and the controller on delivery, and clear both on reset. attachView and detachView reach
 * the presenter only once it has arrived, and destroy drops the loader by the same id.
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

import presenters.FaqAnswerPresenter;

import taxi.tap30.driver.ui.controller.FaqAnswerController;

public class FaqAnswerPresenterLoader implements PresenterDelegate<FaqAnswerController, PresenterFactory<FaqAnswerPresenter>> {

  public final LoaderManager getLoaderManager(FaqAnswerController target) {
    return target.getActivity().getLoaderManager();
  }

  /**
   * Null until the loader first delivers and again after a reset, so attachView and detachView do
   * nothing in those periods.
   */
  public FaqAnswerPresenter presenter;
  public int loaderId;
  public Loader<FaqAnswerPresenter> loader;

  /**
   * Keeps the context, controller and helper only through weak references, because the
   * LoaderManager holds these callbacks and can outlive the controller.
   */
  private static class PresenterLoaderCallbacks
      implements LoaderManager.LoaderCallbacks<FaqAnswerPresenter> {

    public boolean loaded = false;
    public WeakReference<Context> contextRef = null;
    public WeakReference<FaqAnswerController> controllerRef = null;
    public WeakReference<FaqAnswerPresenterLoader> helperRef = null;
    public PresenterFactory<FaqAnswerPresenter> presenterFactory = null;

    public PresenterLoaderCallbacks(
        Context context,
        FaqAnswerController controller,
        FaqAnswerPresenterLoader helper,
        PresenterFactory<FaqAnswerPresenter> presenterFactory
    ) {
      contextRef = new WeakReference<>(context);
      controllerRef = new WeakReference<>(controller);
      helperRef = new WeakReference<>(helper);
      this.presenterFactory = presenterFactory;
    }

    @Override
    public Loader<FaqAnswerPresenter> onCreateLoader(int id, Bundle args) {
      return new PresenterLoader<FaqAnswerPresenter>(contextRef.get(), presenterFactory);
    }

    @Override
    public void onLoaderReset(Loader<FaqAnswerPresenter> loader) {
      if(helperRef.get() != null) {
        helperRef.get().presenter = null;
      }
      if(controllerRef.get() != null) {
        controllerRef.get().presenter = null;
      }
    }

    @Override
    public void onLoadFinished(Loader<FaqAnswerPresenter> loader, FaqAnswerPresenter presenter) {
      // Stores only the first presenter delivered to this callbacks object and ignores later
      // deliveries. Each new initialize call brings fresh callbacks with loaded set to false.
      if(!loaded) {
        helperRef.get().presenter = presenter;
        controllerRef.get().presenter = presenter;
        loaded = true;
      }
    }

  }

  @Override
  public void initialize(FaqAnswerController target) {
    // nothing
  }

  @Override
  public void initialize(FaqAnswerController target, PresenterFactory<FaqAnswerPresenter> presenterFactory) {
    Context context = target.getActivity().getApplicationContext();
    this.loaderId = 535;
    this.loader = getLoaderManager(target).initLoader(loaderId, null,
        new PresenterLoaderCallbacks(context, target, this, presenterFactory));
  }

  @Override
  public void attachView(FaqAnswerController target) {
    if (presenter != null) {
      presenter.onViewAttached(target);
    }
  }

  @Override
  public void destroy(FaqAnswerController target) {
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
