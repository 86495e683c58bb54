/*
 * Picks the next list to load based on whether active adventures are exhausted.
 */
package app.quest

suspend fun QuestListViewModel.fetchAdventures() {
    if (isExhausted(currentState.activeAdventures))
        loadArchivedAdventures()
    else
        loadActiveAdventures()
}
