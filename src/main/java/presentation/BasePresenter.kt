package presentation

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.withContext

/**
 * Presenter whose work runs as coroutines on the main thread. What the view must show is handed to
 * [defer]: it runs on the attached view at once, or waits until a view is attached.
 */
abstract class BasePresenter<V> : CoroutineScope {

    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private val subscriptions = CompositeDisposable()

    private var view: V? = null

    private val pendingActions = ArrayList<V.() -> Unit>()

    private var initialized = false

    /**
     * Runs once, when the first view is attached; presenters start their loads here.
     */
    open fun onInitialized() {
        // Nothing to start here; subclasses add their loads.
    }

    fun onViewAttached(view: V) {
        this.view = view
        if (!initialized) {
            initialized = true
            onInitialized()
        }
        // Actions deferred while no view was attached run in the order they came.
        val actions = pendingActions.toList()
        pendingActions.clear()
        actions.forEach { view.it() }
    }

    fun onViewDetached() {
        view = null
    }

    /** Ends the running work and the Rx subscriptions. */
    fun onDestroyed() {
        subscriptions.dispose()
        cancel()
    }

    /** Call on the main thread. */
    fun defer(action: V.() -> Unit) {
        val attached = view
        if (attached != null) attached.action() else pendingActions += action
    }

    /** Runs [block] on a background thread and returns its result here. */
    suspend fun <T> onBg(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }

    /** Hands each element of [channel] to [consumer] on the main thread until the channel closes. */
    suspend fun <T> consumeEachOnUI(channel: ReceiveChannel<T>, consumer: (T) -> Unit) =
        withContext(Dispatchers.Main) { channel.consumeEach(consumer) }

    fun addSubscription(disposable: Disposable) {
        subscriptions.add(disposable)
    }
}
