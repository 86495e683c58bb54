package coroutine.rx

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

import io.reactivex.Single

fun <T : Any> rxSingle(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> T
): Single<T> {
    // Throws IllegalArgumentException when the context already has a Job entry, because disposal
    // of the Single is meant to own its lifecycle.
    require(context[Job] === null) { "Single context cannot contain job in it." +
            "Its lifecycle should be managed via Disposable handle. Had $context" }
    return createSingle(GlobalScope, context, block)
}

/**
 * Skips the context check and uses the receiver as scope.
 */
fun <T : Any> CoroutineScope.rxSingle(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> T
): Single<T> =
    createSingle(this, context, block)

fun <T : Any> createSingle(
    scope: CoroutineScope,
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): Single<T> = Single.create(SingleCoroutine(scope, context, block))
