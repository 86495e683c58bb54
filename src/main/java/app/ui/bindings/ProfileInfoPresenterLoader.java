/*
 * Supplies a ProfileInfoController with a presenter kept by an Android Loader on its activity. The
 * two-argument initialize registers loader id 512 with the supplied factory. The callbacks then
 * set the finished presenter on this object and on the controller's presenter field, after which
 * attachView and detachView forward to it. On loader reset both references are cleared, and
 * destroy asks the LoaderManager to drop the loader.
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
import taxi.tap30.driver.ui.controller.ProfileInfoController;
import presenters.ProfileInfoPresenter;

public class ProfileInfoPresenterLoader implements PresenterDelegate<ProfileInfoController,PresenterFactory<ProfileInfoPresenter>> {

    public Loader<ProfileInfoPresenter> loader;
    public int loaderId;
    public ProfileInfoPresenter presenter;

    /**
     * Private, and written only by the callbacks; null makes attachView and detachView no-ops.
     */
    private ProfileInfoPresenter setPresenter(ProfileInfoPresenter presenter){
        this.presenter=presenter;
        return presenter;
    }

    @Override
    public void detachView() {
        if (this.presenter != null)
            this.presenter.onViewDetached();
    }

    public final LoaderManager getLoaderManager(ProfileInfoController controller) {
        // Dereferences the activity directly, so it throws NullPointerException if the controller
        // has none.
        return controller.getActivity().getLoaderManager();
    }

    @Override
    public void attachView(ProfileInfoController controller) {
        if (presenter != null)
            presenter.onViewAttached(controller);
    }

    @Override
    public void destroy(ProfileInfoController controller) {
        // Skipping when there is no activity avoids the NullPointerException that getLoaderManager
        // would raise.
        if (controller.getActivity() != null)
            getLoaderManager(controller).destroyLoader(loaderId);
    }

    /**
     * No loader is started from this overload; only the one that takes a factory does so.
     */
    @Override
    public void initialize(ProfileInfoController controller) {

    }

    @Override
    public void initialize(ProfileInfoController controller, PresenterFactory<ProfileInfoPresenter> presenterFactory) {
        Context context = controller.getActivity().getApplicationContext();
        // Because initLoader reuses an existing loader with this id, a second initialize keeps the
        // earlier loader and its presenter.
        loaderId = 512;
        loader = getLoaderManager(controller).initLoader(loaderId, null,
                new ProfileInfoLoaderCallbacks(context, controller, this, presenterFactory));
    }

    /**
     * Context, controller and owner are held weakly so the loader does not keep them reachable;
     * the factory is held strongly.
     */
    private static class ProfileInfoLoaderCallbacks implements LoaderManager.LoaderCallbacks<ProfileInfoPresenter> {
        public boolean loaded = false;
        public WeakReference<Context> contextRef = null;
        public WeakReference<ProfileInfoController> controllerRef = null;
        public PresenterFactory<ProfileInfoPresenter> presenterFactory = null;
        public WeakReference<ProfileInfoPresenterLoader> presenterOwnerRef = null;

        public ProfileInfoLoaderCallbacks(Context context, ProfileInfoController controller, ProfileInfoPresenterLoader presenterOwner,
                                  PresenterFactory<ProfileInfoPresenter> presenterFactory) {
            this.contextRef = new WeakReference<>(context);
            this.controllerRef = new WeakReference<>(controller);
            this.presenterOwnerRef = new WeakReference<>(presenterOwner);
            this.presenterFactory = presenterFactory;
        }

        @Override
        public Loader<ProfileInfoPresenter> onCreateLoader(int id, Bundle args) {
            return new PresenterLoader<ProfileInfoPresenter>(this.contextRef.get(), presenterFactory);
        }

        @Override
        public void onLoaderReset(Loader<ProfileInfoPresenter> loader) {
            // Each target is cleared only if its weak reference still resolves.
            if (this.presenterOwnerRef.get() != null)
                presenterOwnerRef.get().setPresenter(null);
            if (this.controllerRef.get() != null)
                controllerRef.get().presenter = null;
        }

        @Override
        public void onLoadFinished(Loader<ProfileInfoPresenter> loader, ProfileInfoPresenter data) {
            // Later deliveries to this callback instance are ignored once loaded is true.
            if (!this.loaded) {
                presenterOwnerRef.get().setPresenter(data);
                controllerRef.get().presenter = data;
                this.loaded = true;
            }
        }
    }
}
