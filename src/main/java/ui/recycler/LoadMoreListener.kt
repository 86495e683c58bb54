/*
 * Calls a load-more callback on each scroll event while the last visible row is within
 * visibleItemsThreshold of the list end; the callback receives the listener, so it can toggle
 * canLoadMore while a page loads.
 */
package ui.recycler

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoadMoreListener(
    var visibleItemsThreshold: Int = 4,
    private val loadMoreFunction: (listener: LoadMoreListener) -> Unit,
) : RecyclerView.OnScrollListener() {
    var canLoadMore = true
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        super.onScrolled(recyclerView, dx, dy)
        if (!canLoadMore) return
        val layoutManager = recyclerView.layoutManager
        // With threshold 4 and 20 items, last visible position 15 gives 19 (not near the end),
        // while 16 gives 20 (near the end).
        val nearEnd =
            when (layoutManager) {
                is LinearLayoutManager ->
                    (layoutManager.findLastVisibleItemPosition() + visibleItemsThreshold >=
                        layoutManager.itemCount)
                is GridLayoutManager ->
                    (layoutManager.findLastVisibleItemPosition() + visibleItemsThreshold
                        >= layoutManager.itemCount)
                else -> false
            }
        if (nearEnd) loadMoreFunction(this)
    }
}
