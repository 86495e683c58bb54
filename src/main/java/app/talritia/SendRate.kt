/*
 * Marks the rating in progress, sends it on the background dispatcher, then applies success or
 * failure state.
 */
package app.talritia

import kotlinx.coroutines.withContext
import taxi.tap30.driver.core.entity.RideId

internal suspend fun TalriTiaViewModel.sendRate(
  rideId: RideId,
  rate: Rate,
  comment: String
) {
  // Applied first so the ride shows in progress during the request.
  applyState(AddRatingState(rideId, rate))
  withContext(bgDispatcher()) {
    sendRateRequest(rideId, rate, comment)
  }
      .onSuccess {
        applyState(RateSucceededState(it, this))
      }
      .onFailure { throwable ->
        throwable.printStackTrace()
        applyState(RateFailedState(this, rideId, rate, throwable))
      }
}
