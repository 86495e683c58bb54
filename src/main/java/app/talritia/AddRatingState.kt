/*
 * Reducer that records a ride's rating as in progress before its request completes.
 */
package app.talritia

import app.talritia.TalriTiaViewModel.TalriTiaViewState
import taxi.tap30.driver.core.entity.RideId

internal class AddRatingState(
  private val rideId: RideId,
  private val rate: Rate
) : (TalriTiaViewState) -> TalriTiaViewState {

  override fun invoke(state: TalriTiaViewState): TalriTiaViewState {
    // Copied so the previous state's map is never mutated.
    val ratings = state.ratings.toMutableMap()
    // Overwrites any earlier entry for this ride, such as a failed attempt.
    ratings[rideId] =
        InProgress(
            rideId,
            rate
        )
    return state.copy(
        ratings = ratings
    )
  }
}
