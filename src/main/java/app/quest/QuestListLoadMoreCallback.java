/*
 * Load-more callback for the quest list. It turns off further load-more triggers and asks the
 * controller for the next page, unless the adapter is showing its retry row.
 */
package app.quest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import taxi.tap30.driver.feature.adventure.list.QuestListController;

import ui.recycler.LoadMoreListener;
import ui.recycler.StateRecyclerAdapter;

public final class QuestListLoadMoreCallback extends Lambda implements Function1 {
	public final QuestListController controller;

	public QuestListLoadMoreCallback(QuestListController controller ) {
        super(1);
        this.controller = controller;
    }

    @Override
    public Object invoke(Object o) {
        invoke((LoadMoreListener) o);
        return Unit.INSTANCE;
    }

    public final void invoke(LoadMoreListener loadMoreListener ) {
        StateRecyclerAdapter stateRecyclerAdapter;
        Intrinsics.checkParameterIsNotNull(loadMoreListener, "it");
        // Turned off first so scrolling cannot fire another request while this one is pending. The
        // state handler turns it back on when a new state reports more pages.
        loadMoreListener.setCanLoadMore(false);
        stateRecyclerAdapter = this.controller.adapter;
        // With no adapter yet, the page is still requested.
        if (stateRecyclerAdapter == null || !stateRecyclerAdapter.isShowingRetry()) {
            this.controller.loadNextPage();
        }
    }
}
