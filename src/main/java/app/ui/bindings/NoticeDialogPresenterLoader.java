/*
 * Keeps a NoticeDialogPresenter across the controller's view lifecycle by obtaining it from an
 * Android Loader on the controller's activity. initialize registers loader id 534 with callbacks
 * that build a PresenterLoader from an internal factory. When loading finishes, the callbacks
 * store the presenter here, and attachView and detachView then forward to it. destroy removes the
 * loader, and a loader reset clears the stored presenter. Until a presenter arrives, attach and
 * detach do nothing.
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
import taxi.tap30.driver.ui.controller.NoticeDialogController;
import presenters.NoticeDialogPresenter;

public class NoticeDialogPresenterLoader implements PresenterDelegate<NoticeDialogController,PresenterFactory<NoticeDialogPresenter>> {

    /**
     * This is the loader returned by initLoader: if the activity's LoaderManager already holds a
     * loader with this id, that one is reused and no new loader is created.
     */
    public Loader<NoticeDialogPresenter> loader;
    public int loaderId;
    public NoticeDialogPresenter presenter;

    /**
     * Only the callbacks call this, and they reach the owner through a weak reference. Passing
     * null on reset turns attachView and detachView back into no-ops.
     */
    private NoticeDialogPresenter setPresenter(NoticeDialogPresenter presenter){
        this.presenter=presenter;
        return presenter;
    }

    @Override
    public void detachView() {
        if (this.presenter != null)
            this.presenter.onViewDetached();
    }

    public final LoaderManager getLoaderManager(NoticeDialogController controller) {
        // Throws NullPointerException when the controller has no activity; destroy checks for that
        // first, but initialize does not.
        return controller.getActivity().getLoaderManager();
    }

    @Override
    public void attachView(NoticeDialogController controller) {
        if (presenter != null)
            presenter.onViewAttached(controller);
    }

    @Override
    public void destroy(NoticeDialogController controller) {
        // loaderId is set only by initialize, so a destroy before initialize targets id 0.
        if (controller.getActivity() != null)
            getLoaderManager(controller).destroyLoader(loaderId);
    }

    /**
     * The factory is not needed: the loader builds its own, as initialize(controller) does.
     */
    @Override
    public void initialize(NoticeDialogController controller, PresenterFactory<NoticeDialogPresenter> presenterFactory) {
        initialize(controller);
    }

    @Override
    public void initialize(NoticeDialogController controller) {
        // The application context, not the activity, is handed to the loader callbacks.
        Context context = controller.getActivity().getApplicationContext();
        loaderId = 534;
        loader = getLoaderManager(controller).initLoader(loaderId, null,
                new NoticeDialogLoaderCallbacks(context, controller, this, new NoticeDialogPresenterFactory()));
    }

    /**
     * Holds the context, controller and owner through weak references, so a retained loader does
     * not keep them reachable; the factory is held strongly. The presenter goes only to the owner
     * and never to the controller.
     */
    private static class NoticeDialogLoaderCallbacks implements LoaderManager.LoaderCallbacks<NoticeDialogPresenter> {
        public boolean loaded = false;
        public WeakReference<Context> contextRef = null;
        public WeakReference<NoticeDialogController> controllerRef = null;
        public PresenterFactory<NoticeDialogPresenter> presenterFactory = null;
        public WeakReference<NoticeDialogPresenterLoader> presenterOwnerRef = null;

        public NoticeDialogLoaderCallbacks(Context context, NoticeDialogController controller, NoticeDialogPresenterLoader presenterOwner,
                                  PresenterFactory<NoticeDialogPresenter> presenterFactory) {
            this.contextRef = new WeakReference<>(context);
            this.controllerRef = new WeakReference<>(controller);
            this.presenterOwnerRef = new WeakReference<>(presenterOwner);
            this.presenterFactory = presenterFactory;
        }

        @Override
        public Loader<NoticeDialogPresenter> onCreateLoader(int id, Bundle args) {
            return new PresenterLoader<NoticeDialogPresenter>(this.contextRef.get(), presenterFactory);
        }

        @Override
        public void onLoaderReset(Loader<NoticeDialogPresenter> loader) {
            if (this.presenterOwnerRef.get() != null)
                presenterOwnerRef.get().setPresenter(null);
        }

        @Override
        public void onLoadFinished(Loader<NoticeDialogPresenter> loader, NoticeDialogPresenter data) {
            // The loaded flag lets only the first delivery set the presenter; later deliveries to
            // this callback instance are ignored.
            if (!this.loaded) {
                presenterOwnerRef.get().setPresenter(data);
                this.loaded = true;
            }
        }
    }

    /**
     * Builds a new NoticeDialogPresenter on each get; how often get is called depends on
     * PresenterLoader.
     */
    private static class NoticeDialogPresenterFactory implements PresenterFactory<NoticeDialogPresenter> {

        public NoticeDialogPresenterFactory() {
        }

        @Override
        public NoticeDialogPresenter get() {
            return new NoticeDialogPresenter();
        }
    }
}
