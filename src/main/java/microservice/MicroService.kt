package microservice

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * Base of the app services: a coroutine scope on the main thread that lives from [start] to [stop].
 * Stopping cancels every coroutine and disposes every subscription added while started.
 */
abstract class MicroService : CoroutineScope {

    private var job: Job = SupervisorJob()

    private val subscriptions = CompositeDisposable()

    private var isStarted: Boolean = false

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    abstract fun onStart()

    abstract fun onStop()

    /**
     * Does nothing while already started, so repeated status updates keep one running service.
     */
    fun start() {
        if (isStarted) return
        isStarted = true
        job = SupervisorJob()
        onStart()
    }

    /**
     * Does nothing while stopped; otherwise runs [onStop], then cancels the scope and the subscriptions.
     */
    fun stop() {
        if (!isStarted) return
        isStarted = false
        onStop()
        subscriptions.clear()
        job.cancel()
    }

    fun addSubscription(disposable: Disposable) {
        subscriptions.add(disposable)
    }
}
