/*
 * Recycler adapter for the quest list that joins the quest and divider binders with a loading row
 * and a retry row. update swaps in a new item list and notifies only the differences, optionally
 * toggling the loading and retry rows.
 */
package app.quest;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import taxi.tap30.driver.core.entity.Adventure;

import ui.recycler.RecyclerItem;
import ui.recycler.RecyclerViewBinder;
import ui.recycler.StateRecyclerAdapter;

public final class QuestListAdapter extends StateRecyclerAdapter<QuestListItem> {

    public QuestListAdapter(Function1<? super Adventure, Unit> onAdventureClicked, Function0<Unit> onRetryClicked) {
        // The binders are built before the null checks below because the superclass constructor
        // must run first. The retry row's binder calls onRetryClicked.
        super( QuestListBindersKt.recyclerViewBinders(onAdventureClicked), RecyclerViewBinder.Companion.forLoading(2131427497, EmptyLoadingBinder.INSTANCE), RecyclerViewBinder.Companion.forRetry(2131427498, new RetryButtonBinder(onRetryClicked)));
		
        Intrinsics.checkParameterIsNotNull(onAdventureClicked, "onAdventureClicked");
        Intrinsics.checkParameterIsNotNull(onRetryClicked, "onRetryClicked");
    }

    @Override
    public void update(List<? extends RecyclerItem<? extends QuestListItem>> newList, Boolean showLoading, Boolean showRetry) {
      Intrinsics.checkParameterIsNotNull(newList, "newList");
      // The diff must be taken against the current items before they are replaced; after the clear
      // it would compare the new list with itself.
      DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new QuestListDiffCallback(newList, getItems()));
      Intrinsics.checkExpressionValueIsNotNull(diffResult, "DiffUtil.calculateDiff(diffCallback)");
	  
      getItems().clear();
      getItems().addAll(newList);
      // A null flag leaves that row as it is, and the setter runs only when the value really
      // changes.
      if (showLoading != null && showLoading.booleanValue() != isShowingLoading()) {
        setShowingLoading(showLoading);
      }
      if (showRetry != null && showRetry.booleanValue() != isShowingRetry()) {
          setShowingRetry(showRetry);
        }
      // Dispatched last, so item and row changes reach the view as fine-grained notifications
      // rather than a full refresh.
      diffResult.dispatchUpdatesTo(this);
    }
}
