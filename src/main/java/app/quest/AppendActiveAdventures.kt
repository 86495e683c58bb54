/*
 * Reducer that appends a fetched page of active adventures to those already held, storing them as
 * loaded with the page advanced by one.
 */
package app.quest

import resource.toLoaded
import taxi.tap30.driver.core.entity.Adventure

class AppendActiveAdventures(private val newAdventures: List<Adventure>) :
    (QuestListViewModel.QuestListViewState) -> QuestListViewModel.QuestListViewState {

    override fun invoke(state: QuestListViewModel.QuestListViewState): QuestListViewModel.QuestListViewState {
        val newAllAdventures = state.activeAdventures.data.orEmpty() + newAdventures
        // A full page of LIMIT items means more may follow, while 7 items marks the end.
        val newResource = state.activeAdventures.toLoaded(
            newAllAdventures,
            state.activeAdventures.page + 1,
            newAdventures.size,
            newAdventures.size >= QuestListViewModel.LIMIT
        )

        return state.copy(activeAdventures = newResource)
    }

}
