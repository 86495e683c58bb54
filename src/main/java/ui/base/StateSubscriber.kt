package ui.base

import state.StateObservable

/**
 * A screen that follows a state holder for as long as it lives.
 */
interface StateSubscriber {

    fun <STATE> StateObservable<STATE>.subscribe(stateChange: (state: STATE) -> Unit)
}
