/*
 * Stateless reducer moving only the active adventures resource to loading, leaving archived
 * adventures untouched.
 */
package app.quest

import resource.toLoading
import app.quest.QuestListViewModel.QuestListViewState

internal object SetActiveAdventuresLoading : (QuestListViewState) -> QuestListViewState {
  override fun invoke(state: QuestListViewState): QuestListViewState =
    state.copy(activeAdventures = state.activeAdventures.toLoading())
}
