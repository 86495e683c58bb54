/*
 * Reducer that appends a fetched page of archived adventures to those already loaded and advances
 * the page counter.
 */
package app.quest

import resource.toLoaded
import app.quest.QuestListViewModel.QuestListViewState
import taxi.tap30.driver.core.entity.Adventure

internal class AppendArchivedAdventures(private val newAdventures: List<Adventure>) :
  (QuestListViewState) -> QuestListViewState {

  /**
   * Null existing data counts as empty, so a first page of 3 stores just those 3, records page
   * plus one, and records count 3.
   */
  override fun invoke(state: QuestListViewState): QuestListViewState = state.copy(
    archivedAdventures = state.archivedAdventures.toLoaded(
      state.archivedAdventures.data.orEmpty() + newAdventures,
      state.archivedAdventures.page + 1,
      newAdventures.count(),
      // a full page means more pages may follow
      newAdventures.count() >= QuestListViewModel.LIMIT
    )
  )
}
