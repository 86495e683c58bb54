/*
 * Reducer that switches the archived adventures to their loading state and leaves the active ones
 * unchanged.
 */
package app.quest

import resource.toLoading

object SetArchivedAdventuresLoading : (QuestListViewModel.QuestListViewState) -> QuestListViewModel.QuestListViewState {

    override fun invoke(state: QuestListViewModel.QuestListViewState): QuestListViewModel.QuestListViewState {
        return state.copy(archivedAdventures = state.archivedAdventures.toLoading())
    }

}
