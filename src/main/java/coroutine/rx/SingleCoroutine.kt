package coroutine.rx

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs [block] in [scope] with [context] for each subscriber: its result or failure goes to the
 * subscriber, and disposing the subscription cancels the coroutine.
 */
class SingleCoroutine<T : Any>(
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val block: suspend CoroutineScope.() -> T
) : SingleOnSubscribe<T> {

    override fun subscribe(emitter: SingleEmitter<T>) {
        val job = scope.launch(context) {
            try {
                emitter.onSuccess(block())
            } catch (e: Throwable) {
                emitter.tryOnError(e)
            }
        }
        emitter.setCancellable(JobCanceller(job))
    }
}
