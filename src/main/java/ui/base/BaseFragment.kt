/*
 * Supplies a fragment base that inflates its layout once and reuses that view each time the view
 * is recreated. It runs a one-time setup hook and offers the same view-bound coroutine scope and
 * state subscription as the bottom sheet base.
 */
package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import state.StateObservable

/**
 * Base fragment defining common implementations amongst all fragments of the project.
 *
 * @param layoutResource layout inflated into fragment.
 */
open class BaseFragment(@LayoutRes val layoutResource: Int) : Fragment(), StateSubscriber {

    /**
     * Kept from the first inflation until onDestroy, so later onCreateView calls return the same
     * view instead of inflating again.
     */
    private var rootView: View? = null

    private var viewInitialized = false

    private var job = SupervisorJob()

    val viewScope get() = CoroutineScope(Dispatchers.Main + job)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = rootView ?: inflater.inflate(layoutResource, container, false).also {
        rootView = it
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the view is reused, subclasses set it up only once per fragment instance, not on
        // every onViewCreated.
        if (!viewInitialized) {
            viewInitialized = true
            onViewInitialized(view)
        }
    }

    open fun onViewInitialized(view: View) { }

    override fun <STATE> StateObservable<STATE>.subscribe(stateChange: (state: STATE) -> Unit) {
        observe(this@BaseFragment, stateChange)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        job.cancel()
        job = SupervisorJob()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only here, not in onDestroyView, because the cached view must survive the
        // destruction of the view.
        rootView = null
    }
}
