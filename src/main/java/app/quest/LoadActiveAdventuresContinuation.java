package app.quest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Saved state for loadActiveAdventures across its three suspension points. stateThis and stateLocal
 * hold the locals listed in the metadata.
 */
@DebugMetadata(c = "taxi.tap30.driver.feature.adventure.list.QuestListViewModel", f = "QuestListViewModel.kt", i = {0, 1, 1, 2, 2}, l = {57, 65, 77}, m = "getActiveAdventures", n = {"this", "this", "$this$runCatching", "this", "newData"}, s = {"L$0", "L$0", "L$1", "L$0", "L$1"})
public final class LoadActiveAdventuresContinuation extends ContinuationImpl {
    public int label;
	public Object result;
    public final QuestListViewModel viewModel;
	public Object stateThis;
    public Object stateLocal;

    public LoadActiveAdventuresContinuation(QuestListViewModel viewModel , Continuation continuation) {
      super(continuation);
      this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the state machine as being resumed
      label |= Integer.MIN_VALUE;
      // Re-enters loadActiveAdventures with this continuation so it resumes from the stored label.
      return viewModel.loadActiveAdventures(this);
    }
  }
