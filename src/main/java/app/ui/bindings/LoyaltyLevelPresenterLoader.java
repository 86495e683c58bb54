/*
 * Gets the loyalty level screen's presenter from an Android loader, which the activity's
 * LoaderManager keeps across activity recreation. Calling the two-argument initialize registers
 * the loader. Its callbacks make the presenter with the given factory and, on delivery, write it
 * into both this helper and the controller, nulling both when the loader resets. The presenter
 * field gates attachView and detachView, and destroy removes the loader by the id that initialize
 * set.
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

import presenters.LoyaltyLevelPresenter;

import taxi.tap30.driver.ui.controller.LoyaltyLevelController;

public class LoyaltyLevelPresenterLoader implements PresenterDelegate<LoyaltyLevelController, PresenterFactory<LoyaltyLevelPresenter>> {

  public final LoaderManager getLoaderManager(LoyaltyLevelController target) {
    return target.getActivity().getLoaderManager();
  }

  public LoyaltyLevelPresenter presenter;
  public int loaderId;
  public Loader<LoyaltyLevelPresenter> loader;

  private static class PresenterLoaderCallbacks
      implements LoaderManager.LoaderCallbacks<LoyaltyLevelPresenter> {

    /**
     * Set after the first delivery, so repeat deliveries to these callbacks leave the stored
     * presenter unchanged.
     */
    public boolean loaded = false;
    public WeakReference<Context> contextRef = null;
    public WeakReference<LoyaltyLevelController> controllerRef = null;
    public WeakReference<LoyaltyLevelPresenterLoader> helperRef = null;
    public PresenterFactory<LoyaltyLevelPresenter> presenterFactory = null;

    public PresenterLoaderCallbacks(
        Context context,
        LoyaltyLevelController controller,
        LoyaltyLevelPresenterLoader helper,
        PresenterFactory<LoyaltyLevelPresenter> presenterFactory
    ) {
      contextRef = new WeakReference<>(context);
      controllerRef = new WeakReference<>(controller);
      helperRef = new WeakReference<>(helper);
      this.presenterFactory = presenterFactory;
    }

    @Override
    public Loader<LoyaltyLevelPresenter> onCreateLoader(int id, Bundle args) {
      // The loader is built with the application context held here rather than the activity, so it
      // does not keep a destroyed activity reachable.
      return new PresenterLoader<LoyaltyLevelPresenter>(contextRef.get(), presenterFactory);
    }

    @Override
    public void onLoaderReset(Loader<LoyaltyLevelPresenter> loader) {
      if(helperRef.get() != null) {
        helperRef.get().presenter = null;
      }
      if(controllerRef.get() != null) {
        controllerRef.get().presenter = null;
      }
    }

    @Override
    public void onLoadFinished(Loader<LoyaltyLevelPresenter> loader, LoyaltyLevelPresenter presenter) {
      if(!loaded) {
        helperRef.get().presenter = presenter;
        controllerRef.get().presenter = presenter;
        loaded = true;
      }
    }

  }

  @Override
  public void initialize(LoyaltyLevelController target) {
    // nothing
  }

  @Override
  public void initialize(LoyaltyLevelController target, PresenterFactory<LoyaltyLevelPresenter> presenterFactory) {
    Context context = target.getActivity().getApplicationContext();
    // A fixed id for this presenter type. destroy passes the same field, so both calls refer to
    // one loader, and no other loader on the activity should share the number.
    this.loaderId = 522;
    this.loader = getLoaderManager(target).initLoader(loaderId, null,
        new PresenterLoaderCallbacks(context, target, this, presenterFactory));
  }

  @Override
  public void attachView(LoyaltyLevelController target) {
    if (presenter != null) {
      presenter.onViewAttached(target);
    }
  }

  @Override
  public void destroy(LoyaltyLevelController target) {
    // A controller that is no longer attached to an activity has no LoaderManager to reach, so
    // destroy does nothing in that case.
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
