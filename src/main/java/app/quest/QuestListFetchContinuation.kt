package app.quest

import app.quest.QuestListViewModel.QuestListViewState

/**
 * Archived adventures load only after active adventures are exhausted.
 */
suspend fun QuestListViewModel.fetchAdventures() {
    if ((currentState as QuestListViewState).activeAdventures.isExhausted())
        loadArchivedAdventures()
    else
        loadActiveAdventures()
}
