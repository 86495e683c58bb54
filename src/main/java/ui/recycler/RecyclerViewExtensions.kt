/*
 * Builds a LoadMoreListener, attaches it to this RecyclerView, and returns it so callers can later
 * toggle canLoadMore or remove it.
 */
package ui.recycler

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addLoadMoreListener(
    visibleItemsThreshold: Int = 4,
    loadMoreFunction: (listener: LoadMoreListener) -> Unit,
): LoadMoreListener {
    val listener = LoadMoreListener(visibleItemsThreshold, loadMoreFunction)
    addOnScrollListener(listener)
    return listener
}
