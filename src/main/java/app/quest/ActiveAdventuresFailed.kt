/*
 * Reducer that moves the active adventures resource to failed, leaving the archived list and other
 * state fields unchanged.
 */
package app.quest

import api.errors.ErrorMappingKt
import resource.toFailed
import app.quest.QuestListViewModel.QuestListViewState
import taxi.tap30.driver.core.entity.Error

internal class ActiveAdventuresFailed(private val error: Throwable) :
  (QuestListViewState) -> QuestListViewState {

  /**
   * The message is null whenever error mapping yields nothing for this throwable.
   */
  override fun invoke(state: QuestListViewState): QuestListViewState =
    state.copy(
      activeAdventures = state.activeAdventures.toFailed(
        error,
        ErrorMappingKt.error(error)?.message
      )
    )
}
