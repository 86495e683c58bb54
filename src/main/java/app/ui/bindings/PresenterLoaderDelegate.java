/*
 * Links a Conductor controller's view lifecycle to a presenter built by a PresenterLoader.
 * initialize registers callbacks with the activity's LoaderManager; on delivery the callbacks
 * store the presenter here and replay an earlier attachView. attachView, detachView and destroy
 * reach the subclass hooks only while a presenter is held, and destroy then removes the loader.
 */
package app.ui.bindings;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import com.bluelinelabs.conductor.Controller;

import java.lang.ref.WeakReference;

import delegates.PresenterDelegate;

import factories.PresenterFactory;

import loaders.PresenterLoader;

/**
 * Obtains a screen's presenter via a platform Loader, which the LoaderManager retains across
 * configuration changes. A view attached before the presenter is delivered is attached on delivery.
 * Subclasses name the loader id and pass the view's lifecycle on to their presenter.
 */
public abstract class PresenterLoaderDelegate<C extends Controller, P> implements PresenterDelegate<C, PresenterFactory<P>> {

  /**
   * Reached through the controller's activity, so it needs one; destroy checks for it before
   * calling.
   */
  public final LoaderManager getLoaderManager(C target) {
    return target.getActivity().getLoaderManager();
  }

  /**
   * Copied into loaderId by initialize; destroy removes the loader by that copy.
   */
  private final int id;
  public P presenter;
  public C attachedView;
  public int loaderId;
  public Loader<P> loader;

  protected PresenterLoaderDelegate(int id) {
    this.id = id;
  }

  protected abstract void onViewAttached(P presenter, C view);

  protected abstract void onViewDetached(P presenter);

  protected abstract void onDestroyed(P presenter);

  private static class PresenterLoaderCallbacks<C extends Controller, P>
      implements LoaderManager.LoaderCallbacks<P> {

    public WeakReference<Context> contextRef;
    /**
     * Weak references keep the retained callbacks from holding the delegate or context; once the
     * delegate is collected, delivery and reset do nothing.
     */
    public WeakReference<PresenterLoaderDelegate<C, P>> helperRef;
    public PresenterFactory<P> presenterFactory;

    public PresenterLoaderCallbacks(Context context, PresenterLoaderDelegate<C, P> helper,
        PresenterFactory<P> presenterFactory) {
      contextRef = new WeakReference<>(context);
      helperRef = new WeakReference<>(helper);
      this.presenterFactory = presenterFactory;
    }

    @Override
    public Loader<P> onCreateLoader(int id, Bundle args) {
      return new PresenterLoader<P>(contextRef.get(), presenterFactory);
    }

    @Override
    public void onLoaderReset(Loader<P> loader) {
      if (helperRef.get() != null) {
        helperRef.get().presenter = null;
      }
    }

    @Override
    public void onLoadFinished(Loader<P> loader, P presenter) {
      PresenterLoaderDelegate<C, P> helper = helperRef.get();
      // Keeps only the first presenter: later deliveries are ignored while one is set, until
      // onLoaderReset clears it.
      if (helper != null && helper.presenter == null) {
        helper.presenter = presenter;
        if (helper.attachedView != null) {
          helper.onViewAttached(presenter, helper.attachedView);
        }
      }
    }
  }

  @Override
  public void initialize(C target) {
    // nothing
  }

  @Override
  public void initialize(C target, PresenterFactory<P> presenterFactory) {
    Context context = target.getActivity().getApplicationContext();
    this.loaderId = id;
    // initLoader reuses a loader already registered under this id, so the factory is used only
    // when a new loader must be created.
    this.loader = getLoaderManager(target).initLoader(loaderId, null,
        new PresenterLoaderCallbacks<C, P>(context, this, presenterFactory));
  }

  @Override
  public void attachView(C target) {
    attachedView = target;
    if (presenter != null) {
      onViewAttached(presenter, target);
    }
  }

  @Override
  public void detachView() {
    attachedView = null;
    if (presenter != null) {
      onViewDetached(presenter);
    }
  }

  /**
   * Ends the presenter's work and drops the loader.
   */
  @Override
  public void destroy(C target) {
    if (presenter != null) {
      onDestroyed(presenter);
    }
    // With no activity the loader is left registered; the onDestroyed hook above has still run.
    if (target.getActivity() == null) {
      return;
    }
    getLoaderManager(target).destroyLoader(loaderId);
  }
}
