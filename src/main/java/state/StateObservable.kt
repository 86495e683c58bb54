package state

import androidx.lifecycle.LifecycleOwner

/**
 * A holder of one state value that hands each change to observers while their owner is started.
 */
interface StateObservable<STATE> {

    fun observe(owner: LifecycleOwner, observer: (STATE) -> Unit)
}
