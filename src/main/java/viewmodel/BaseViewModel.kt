package viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * View model holding one state value of type [S]. Its coroutines run on the main thread and end
 * when the view model is cleared; state changes reach observers while their owner is started.
 */
abstract class BaseViewModel<S>(initial: S) : ViewModel(), CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    var currentState: S = initial
        private set

    private val state = MutableLiveData<S>().apply { value = initial }

    /**
     * Replaces the state with what [reducer] makes of it. Main thread only.
     */
    fun applyState(reducer: (S) -> S) {
        currentState = reducer(currentState)
        state.value = currentState
    }

    fun stateLiveData(): LiveData<S> = state

    fun observe(owner: LifecycleOwner, observer: (S) -> Unit) {
        state.observe(owner, Observer { observer(it) })
    }

    override fun onCleared() {
        cancel()
    }
}
