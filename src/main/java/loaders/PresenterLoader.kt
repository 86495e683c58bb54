package loaders

import android.content.Context
import android.content.Loader
import factories.PresenterFactory

/**
 * Loader that makes the presenter once with its factory and keeps it while the LoaderManager keeps
 * the loader (across configuration changes).
 */
class PresenterLoader<P>(context: Context, private val presenterFactory: PresenterFactory<P>) : Loader<P>(context) {

    private var presenter: P? = null

    override fun onStartLoading() {
        val loaded = presenter
        if (loaded != null) deliverResult(loaded) else forceLoad()
    }

    override fun onForceLoad() {
        presenter = presenterFactory.get().also { deliverResult(it) }
    }

    override fun onReset() {
        presenter = null
    }
}
