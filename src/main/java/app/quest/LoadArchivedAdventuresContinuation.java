package app.quest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Saved state for loadArchivedAdventures across its single suspension point. stateThis and
 * stateLocal hold the receiver and the runCatching local.
 */
@DebugMetadata(c = "taxi.tap30.driver.feature.adventure.list.QuestListViewModel", f = "QuestListViewModel.kt", i = {0, 0}, l = {97}, m = "getArchivedAdventures", n = {"this", "$this$runCatching"}, s = {"L$0", "L$1"})
public final class LoadArchivedAdventuresContinuation extends ContinuationImpl {
    public int label;
	public Object result;
    public final QuestListViewModel viewModel;
	public Object stateThis;
    public Object stateLocal;

    public LoadArchivedAdventuresContinuation(QuestListViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadArchivedAdventures with this continuation so it resumes from the stored
        // label.
        return this.viewModel.loadArchivedAdventures(this);
    }
}
