package app.quest

import resource.toLoading

/**
 * Marks only the archived list as loading; the active list keeps its state.
 */
object LoadingStateReducer : (QuestListViewModel.QuestListViewState) -> QuestListViewModel.QuestListViewState {

    override fun invoke(state: QuestListViewModel.QuestListViewState): QuestListViewModel.QuestListViewState {
        val recentLoading = state.archivedAdventures.toLoading()
        return state.copy(archivedAdventures = recentLoading)
    }

}
