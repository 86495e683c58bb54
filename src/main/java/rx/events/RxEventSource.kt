package rx.events

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * Event pipeline that wraps an RxJava [Subject] to post values of any type
 * to its observers.
 */
abstract class RxEventSource<E : Any> {
    val historySize = 4

    abstract val bus: Subject<E>

    fun hasObservers() = bus.hasObservers()

    open fun toObservable(): Observable<E> = bus

    /**
     * Emits the given value to the observers of [bus].
     */
    fun send(event: E) {
        bus.onNext(event)
    }

    open class BehaviorEventSource<E : Any>(initialEvent: E? = null) : RxEventSource<E>() {

        /**
         * BehaviorSubject replays its latest value to each new subscriber.
         */
        override val bus: Subject<E> = BehaviorSubject.create<E>()

        init {
            // A null initial value emits nothing, so subscribers see nothing until the first send.
            initialEvent?.let(bus::onNext)
        }
    }
}
