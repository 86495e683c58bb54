package coroutine.rx

import GHX.LMH_2

import OSR.AOP_2
import OSR.XTU_2

import WJW.GFB_2
import WJW.PWW_2
import WJW.SCK_2

import io.reactivex.Single

import kotlin.coroutines.Continuation

fun <T : Any> rxSingle(
    context: XTU_2 = AOP_2,
    block: LMH_2<PWW_2, Continuation<T>, Any?>
): Single<T> {
    // Throws IllegalArgumentException when the context already has a GFB_2 entry, because disposal
    // of the Single is meant to own its lifecycle.
    require(context[GFB_2] === null) { "Single context cannot contain job in it." +
            "Its lifecycle should be managed via Disposable handle. Had $context" }
    return createSingle(SCK_2, context, block)
}

/**
 * Skips the context check and uses the receiver as scope.
 */
fun <T : Any> PWW_2.rxSingle(
    context: XTU_2 = AOP_2,
    block: LMH_2<PWW_2, Continuation<T>, Any?>
): Single<T> =
    createSingle(this, context, block)

fun <T : Any> createSingle(
    scope: PWW_2,
    context: XTU_2,
    block: LMH_2<PWW_2, Continuation<T>, Any?>
): Single<T> = Single.create(SingleCoroutine(scope, context, block))
