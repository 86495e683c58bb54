package app.talritia

import app.talritia.TalriTiaViewModel.TalriTiaViewState

internal class RateSucceededState(
  private val rated: Rated,
  private val viewModel: TalriTiaViewModel
) : (TalriTiaViewState) -> TalriTiaViewState {

  /**
   * The server took the rating: the ride's entry becomes Rated and an error shown for an earlier
   * failure is cleared.
   */
  override fun invoke(state: TalriTiaViewState): TalriTiaViewState {
    viewModel.errors.value = null
    return state.copy(ratings = state.ratings + (rated.rideId to rated))
  }
}
