/*
 * Renders each new quest list view state into the controller's load-more listener and adapter.
 * Load-more stays on while either the active or the archived list reports more pages. A loading
 * state shows the loading row and an error state shows the retry row. Otherwise the handler builds
 * a flat list of active items, an optional divider and archived items, hides both state rows and
 * hands the list to the adapter.
 */
package app.quest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import taxi.tap30.driver.feature.adventure.list.QuestListController;

import ui.recycler.LoadMoreListener;
import ui.recycler.RecyclerItem;
import ui.recycler.StateRecyclerAdapter;

public final class QuestListStateHandler extends Lambda implements Function1 {
	
	
	public QuestListStateHandler(QuestListController controller) {
        super(1);
        this.controller = controller;
    }
	
	public final QuestListController controller;

    @Override
    public Object invoke(Object o) {
        invoke((QuestListViewModel.QuestListViewState) o);
        return Unit.INSTANCE;
    }

	public final void invoke(QuestListViewModel.QuestListViewState newState ) {
            StateRecyclerAdapter stateRecyclerAdapter;
            QuestListAdapter questAdapter;
        
		Intrinsics.checkParameterIsNotNull(newState, "newState");
        
		LoadMoreListener loadMoreListener = this.controller.loadMoreListener;
        if (loadMoreListener != null) {
          // Example: if the active list has no more pages but the archived list does, load-more is
          // still enabled.
          loadMoreListener.setCanLoadMore(this.controller.hasMorePages(newState.getActiveAdventures()) || this.controller.hasMorePages(newState.getArchivedAdventures()));
        }
        // Loading is checked before errors, so a state that is both loading and failed shows only
        // the loading row.
        if (newState.isLoading()) {
          stateRecyclerAdapter = this.controller.adapter;
          if (stateRecyclerAdapter != null) {
            stateRecyclerAdapter.showLoading();
          }
        } else if (newState.hasErrors()) {
          stateRecyclerAdapter = this.controller.adapter;
          if (stateRecyclerAdapter != null) {
            stateRecyclerAdapter.showRetry();
          }
        } else {
          // Both state rows are passed as false because this branch shows data only.
          boolean showStateRows = false;
          List newList = new ArrayList();
          List activeAdventures = newState.getActiveAdventures().getData();
          // A null data list counts as empty, so a state without data yet adds no rows.
          if (activeAdventures == null) {
            activeAdventures = CollectionsKt.emptyList();
          }
          newList.addAll(this.controller.toItems(activeAdventures));
          // the divider is only shown between non-empty active and archived lists
          if (newList.size() > 0) {
            Collection archivedData = newState.getArchivedAdventures().getData();
            if ((archivedData != null ? archivedData.size() : 0) > 0) {
              // Example: two active and three archived adventures give six rows, with the divider
              // at index 2.
              newList.add(new RecyclerItem(QuestListItem.DividerItem.INSTANCE, QuestListBindersKt.DIVIDER_TYPE));
            }
          }
          List archivedAdventures = newState.getArchivedAdventures().getData();
          if (archivedAdventures == null) {
            archivedAdventures = CollectionsKt.emptyList();
          }
          newList.addAll(this.controller.toItems(archivedAdventures));
          stateRecyclerAdapter = this.controller.adapter;
          if (stateRecyclerAdapter != null) {
            // hideAll clears both state rows first; the false flags passed to update then leave
            // them hidden.
            stateRecyclerAdapter.hideAll();
          }
          questAdapter = this.controller.adapter;
          if (questAdapter != null) {
            // update diffs against the current items, so only changed rows are redrawn.
            questAdapter.update(newList, Boolean.valueOf(showStateRows), Boolean.valueOf(showStateRows));
          }
        }
    }
}
