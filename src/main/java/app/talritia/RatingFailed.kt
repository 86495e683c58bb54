package app.talritia

import taxi.tap30.driver.core.entity.RideId

/**
 * Stored by RateFailedState; errorMessage is the parsed error, shown on the ride's row.
 */
internal data class RatingFailed(
  override val rideId: RideId,
  val rate: Rate,
  val error: Throwable,
  val errorMessage: String
) : RideRating(rideId)
