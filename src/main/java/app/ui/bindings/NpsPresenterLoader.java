/*
 * Gives an NpsController a presenter that lives in an Android Loader on its activity. The
 * two-argument initialize registers loader id 519 with the caller's factory. When loading
 * finishes, the callbacks put the presenter both here and in the controller's presenter field, and
 * attachView and detachView then forward to it. A loader reset clears both places, and destroy
 * removes the loader.
 */
package app.ui.bindings;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import factories.PresenterFactory;
import delegates.PresenterDelegate;
import loaders.PresenterLoader;
import taxi.tap30.driver.ui.controller.NpsController;
import presenters.NpsPresenter;

public class NpsPresenterLoader implements PresenterDelegate<NpsController,PresenterFactory<NpsPresenter>> {

    public Loader<NpsPresenter> loader;
    public int loaderId;
    public NpsPresenter presenter;

    /**
     * Called by the callbacks; null on reset makes attach and detach do nothing.
     */
    private NpsPresenter setPresenter(NpsPresenter npsPresenter){
        this.presenter=npsPresenter;
        return npsPresenter;
    }

    @Override
    public void detachView() {
        if (this.presenter != null)
            this.presenter.onViewDetached();
    }

    public final LoaderManager getLoaderManager(NpsController controller) {
        // NullPointerException if the controller has lost its activity; only destroy guards
        // against that.
        return controller.getActivity().getLoaderManager();
    }

    @Override
    public void attachView(NpsController controller) {
        if (presenter != null)
            presenter.onViewAttached(controller);
    }

    @Override
    public void destroy(NpsController controller) {
        // Uses whatever id initialize stored, which is 0 if initialize never ran.
        if (controller.getActivity() != null)
            getLoaderManager(controller).destroyLoader(loaderId);
    }

    /**
     * This overload starts no loader, so with it the presenter stays null and attach and detach do
     * nothing.
     */
    @Override
    public void initialize(NpsController controller) {

    }

    @Override
    public void initialize(NpsController controller, PresenterFactory<NpsPresenter> presenterFactory) {
        Context context = controller.getActivity().getApplicationContext();
        loaderId = 519;
        // The LoaderManager returns an existing loader with id 519 if one is already registered,
        // in which case the factory passed here is not used to create a new one.
        loader = getLoaderManager(controller).initLoader(loaderId, null,
                new NpsLoaderCallbacks(context, controller, this, presenterFactory));
    }

    /**
     * Weak references to the context, controller and owner keep the retained loader from holding
     * them. The factory reference is strong.
     */
    private static class NpsLoaderCallbacks implements LoaderManager.LoaderCallbacks<NpsPresenter> {
        public boolean loaded = false;
        public WeakReference<Context> contextRef = null;
        public WeakReference<NpsController> controllerRef = null;
        public PresenterFactory<NpsPresenter> presenterFactory = null;
        public WeakReference<NpsPresenterLoader> presenterOwnerRef = null;

        public NpsLoaderCallbacks(Context context, NpsController controller, NpsPresenterLoader presenterOwner,
                                  PresenterFactory<NpsPresenter> presenterFactory) {
            this.contextRef = new WeakReference<>(context);
            this.controllerRef = new WeakReference<>(controller);
            this.presenterOwnerRef = new WeakReference<>(presenterOwner);
            this.presenterFactory = presenterFactory;
        }

        @Override
        public Loader<NpsPresenter> onCreateLoader(int id, Bundle args) {
            return new PresenterLoader<NpsPresenter>(this.contextRef.get(), presenterFactory);
        }

        @Override
        public void onLoaderReset(Loader<NpsPresenter> loader) {
            // The owner and the controller are each cleared only if still reachable.
            if (this.presenterOwnerRef.get() != null)
                presenterOwnerRef.get().setPresenter(null);
            if (this.controllerRef.get() != null)
                controllerRef.get().presenter = null;
        }

        @Override
        public void onLoadFinished(Loader<NpsPresenter> loader, NpsPresenter data) {
            // Only the first finished load is applied; the flag blocks later ones for this
            // callback instance.
            if (!this.loaded) {
                presenterOwnerRef.get().setPresenter(data);
                controllerRef.get().presenter = data;
                this.loaded = true;
            }
        }
    }
}
