/*
 * Provides a VerificationCodeController with a presenter held by an Android Loader on its
 * activity. The two-argument initialize registers loader id 501 with the given factory. When the
 * loader delivers, the callbacks store the presenter in this object and in the controller's
 * presenter field, after which attachView and detachView reach it. Reset clears both, and destroy
 * removes the loader when the controller still has an activity. Before delivery, attach and detach
 * have no effect.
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
import taxi.tap30.driver.ui.controller.VerificationCodeController;
import presenters.VerificationCodePresenter;

public class VerificationCodePresenterLoader implements PresenterDelegate<VerificationCodeController,PresenterFactory<VerificationCodePresenter>> {

    public Loader<VerificationCodePresenter> loader;
    public int loaderId;
    public VerificationCodePresenter presenter;

    /**
     * Invoked only by the callbacks; a null value resets attach and detach to no-ops.
     */
    private VerificationCodePresenter setPresenter(VerificationCodePresenter presenter){
        this.presenter=presenter;
        return presenter;
    }

    @Override
    public void detachView() {
        if (this.presenter != null)
            this.presenter.onViewDetached();
    }

    public final LoaderManager getLoaderManager(VerificationCodeController controller) {
        // Requires a controller attached to an activity; otherwise this throws
        // NullPointerException.
        return controller.getActivity().getLoaderManager();
    }

    @Override
    public void attachView(VerificationCodeController controller) {
        if (presenter != null)
            presenter.onViewAttached(controller);
    }

    @Override
    public void destroy(VerificationCodeController controller) {
        // With no activity, destroy does nothing and the loader stays registered.
        if (controller.getActivity() != null)
            getLoaderManager(controller).destroyLoader(loaderId);
    }

    /**
     * Does nothing: the loader is started only by the overload that receives a factory.
     */
    @Override
    public void initialize(VerificationCodeController controller) {

    }

    @Override
    public void initialize(VerificationCodeController controller, PresenterFactory<VerificationCodePresenter> presenterFactory) {
        // The application context is passed to the callbacks rather than the activity.
        Context context = controller.getActivity().getApplicationContext();
        loaderId = 501;
        // If a loader with id 501 already exists, the LoaderManager keeps it, and the factory
        // passed here does not create a new presenter.
        loader = getLoaderManager(controller).initLoader(loaderId, null,
                new VerificationCodeLoaderCallbacks(context, controller, this, presenterFactory));
    }

    /**
     * Context, controller and owner are referenced weakly so the retained loader does not keep
     * them reachable; the factory is referenced strongly.
     */
    private static class VerificationCodeLoaderCallbacks implements LoaderManager.LoaderCallbacks<VerificationCodePresenter> {
        public boolean loaded = false;
        public WeakReference<Context> contextRef = null;
        public WeakReference<VerificationCodeController> controllerRef = null;
        public PresenterFactory<VerificationCodePresenter> presenterFactory = null;
        public WeakReference<VerificationCodePresenterLoader> presenterOwnerRef = null;

        public VerificationCodeLoaderCallbacks(Context context, VerificationCodeController controller, VerificationCodePresenterLoader presenterOwner,
                                  PresenterFactory<VerificationCodePresenter> presenterFactory) {
            this.contextRef = new WeakReference<>(context);
            this.controllerRef = new WeakReference<>(controller);
            this.presenterOwnerRef = new WeakReference<>(presenterOwner);
            this.presenterFactory = presenterFactory;
        }

        @Override
        public Loader<VerificationCodePresenter> onCreateLoader(int id, Bundle args) {
            return new PresenterLoader<VerificationCodePresenter>(this.contextRef.get(), presenterFactory);
        }

        @Override
        public void onLoaderReset(Loader<VerificationCodePresenter> loader) {
            // Both clears are guarded, since either weak reference may already be empty.
            if (this.presenterOwnerRef.get() != null)
                presenterOwnerRef.get().setPresenter(null);
            if (this.controllerRef.get() != null)
                controllerRef.get().presenter = null;
        }

        @Override
        public void onLoadFinished(Loader<VerificationCodePresenter> loader, VerificationCodePresenter data) {
            // Only the first delivery is applied; the loaded flag makes later ones no-ops.
            if (!this.loaded) {
                presenterOwnerRef.get().setPresenter(data);
                controllerRef.get().presenter = data;
                this.loaded = true;
            }
        }
    }
}
