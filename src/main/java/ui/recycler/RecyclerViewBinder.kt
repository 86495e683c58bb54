/*
 * Describes one row kind: a layout resource, its item type, and a lambda with a View receiver that
 * takes the item.
 */
package ui.recycler

import android.view.View
import androidx.annotation.LayoutRes

data class RecyclerViewBinder<ITEM>(
    @LayoutRes val layoutId: Int,
    val itemType: Int,
    val viewHolderAction: View.(ITEM) -> Unit,
) {
    /**
     * Both factories return RecyclerViewBinder<Any>, so the loading and retry lambdas receive
     * their item untyped.
     */
    companion object {
        fun forLoading(
            @LayoutRes layoutId: Int,
            viewHolderAction:  View.(loading: Any) -> Unit
        ): RecyclerViewBinder<Any> {
            // item type -1 marks the loading row
            return RecyclerViewBinder(layoutId, -1, viewHolderAction)
        }

        fun forRetry(
            @LayoutRes layoutId: Int,
            viewHolderAction: View.(error: Any) -> Unit
        ): RecyclerViewBinder<Any> {
            // item type -2 marks the retry row
            return RecyclerViewBinder(layoutId, -2, viewHolderAction)
        }
    }
}
