/*
 * Reducer that stores a failed rating for a ride, keeping rate, throwable and parsed message.
 */
package app.talritia

import app.talritia.TalriTiaViewModel.TalriTiaViewState
import taxi.tap30.driver.core.entity.RideId

internal class RateFailedState(
  private val viewModel: TalriTiaViewModel,
  private val rideId: RideId,
  private val rate: Rate,
  private val error: Throwable
) : (TalriTiaViewState) -> TalriTiaViewState {

  override fun invoke(state: TalriTiaViewState): TalriTiaViewState {
    val ratings = state.ratings.toMutableMap()
    // Parsed once so the stored entry and the published error share the same text.
    val errorMessage = viewModel.errorParser.parse(error)
    ratings[rideId] = RatingFailed(
        rideId,
        rate,
        error,
        errorMessage
    )
    // Side effect runs on every invoke, so each applied failure republishes its message.
    viewModel.errors.value = errorMessage
    return state.copy(
        ratings = ratings
    )
  }
}
