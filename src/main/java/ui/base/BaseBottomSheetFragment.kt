/*
 * Supplies a bottom sheet base that inflates the given layout and offers a main-thread coroutine
 * scope that ends with the view. It also subscribes to state with the fragment as owner.
 */
package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import state.StateObservable

/**
 * Base fragment defining common implementations amongst all bottom sheets of the project.
 *
 * @param layoutResource layout inflated into fragment.
 */
open class BaseBottomSheetFragment(@LayoutRes val layoutResource: Int) :
    BottomSheetDialogFragment(), StateSubscriber {

    private var job = SupervisorJob()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(layoutResource, container, false)

    /**
     * Each access builds a new scope, but every scope shares the current job, so cancelling that
     * job ends every coroutine launched through any of them.
     */
    val viewScope get() = CoroutineScope(Dispatchers.Main + job)

    override fun onDestroyView() {
        super.onDestroyView()
        job.cancel()
        // A cancelled job cannot start children, so a fresh one lets viewScope work again when the
        // view is recreated.
        job = SupervisorJob()
    }

    override fun <STATE> StateObservable<STATE>.subscribe(stateChange: (state: STATE) -> Unit) {
        observe(this@BaseBottomSheetFragment, stateChange)
    }
}
