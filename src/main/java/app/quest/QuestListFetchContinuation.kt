package app.quest

import app.quest.QuestListViewModel.QuestListViewState

/**
 * Archived adventures load only after active adventures are exhausted.
 */
suspend fun QuestListViewModel.fetchAdventures() {
    if (isExhausted((currentState as QuestListViewState).activeAdventures))
        loadArchivedAdventures()
    else
        loadActiveAdventures()
}
