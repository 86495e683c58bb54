package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.di.ComponentBuilder
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.RouterTransaction
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.koin.core.KoinComponent

/**
 * Base of the app's screens: gets its Dagger component from [componentBuilder] and injects itself
 * before the first view, inflates [layoutId] and binds its views with ButterKnife. Subscriptions
 * added with [addSubscription] and the view bindings live until the view is destroyed.
 */
abstract class BaseController<C> : Controller, KoinComponent, LifecycleOwner, ViewModelStoreOwner {

    constructor() : super()

    constructor(args: Bundle?) : super(args)

    abstract val layoutId: Int

    /**
     * Read once, when the controller first creates its view (a context is available from then on).
     */
    abstract val componentBuilder: ComponentBuilder<C, *>?

    abstract fun injectDependencies(component: C)

    private var injectedBy: ComponentBuilder<C, *>? = null

    private var injected = false

    private var unbinder: Unbinder? = null

    private val subscriptions = CompositeDisposable()

    private val lifecycleRegistry = LifecycleRegistry(this)

    private val store = ViewModelStore()

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    override fun getViewModelStore(): ViewModelStore = store

    /**
     * Conductor's entry point: injects once, then hands over to the two-argument form and
     * [onViewCreated].
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        if (!injected) {
            injected = true
            injectedBy = componentBuilder?.also { injectDependencies(it.build()) }
        }
        val view = onCreateView(inflater, container)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        onViewCreated(view)
        return view
    }

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View =
        inflater.inflate(layoutId, container, false).also { unbinder = ButterKnife.bind(this, it) }

    open fun onViewCreated(view: View) {}

    override fun onAttach(view: View) {
        super.onAttach(view)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onDetach(view: View) {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onDetach(view)
    }

    override fun onDestroyView(view: View) {
        dispose()
        super.onDestroyView(view)
    }

    /**
     * Ends what belongs to the view: the subscriptions and the view bindings.
     */
    open fun dispose() {
        subscriptions.clear()
        unbinder?.unbind()
        unbinder = null
    }

    /**
     * Drops the view models and this screen's node (and component) from the scope tree.
     */
    override fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        store.clear()
        injectedBy?.release()
        super.onDestroy()
    }

    fun addSubscription(disposable: Disposable) {
        subscriptions.add(disposable)
    }

    fun pushController(controller: Controller, pushHandler: ControllerChangeHandler, popHandler: ControllerChangeHandler) {
        router.pushController(transaction(controller, pushHandler, popHandler))
    }

    /**
     * Puts the controller in this one's place, so back does not return here.
     */
    fun forcePushController(controller: Controller, pushHandler: ControllerChangeHandler, popHandler: ControllerChangeHandler) {
        router.replaceTopController(transaction(controller, pushHandler, popHandler))
    }

    /**
     * Pushes on the parent controller's router (this router when there is no parent).
     */
    fun pushControllerIntoParent(controller: Controller, pushHandler: ControllerChangeHandler, popHandler: ControllerChangeHandler) {
        (parentController?.router ?: router).pushController(transaction(controller, pushHandler, popHandler))
    }

    fun showSmallMessage(message: String) {
        activity?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    private fun transaction(controller: Controller, pushHandler: ControllerChangeHandler, popHandler: ControllerChangeHandler) =
        RouterTransaction.with(controller).pushChangeHandler(pushHandler).popChangeHandler(popHandler)
}
