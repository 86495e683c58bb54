/*
 * Rating state set by AddRatingState while a ride's rate is sent.
 */
package app.talritia

import taxi.tap30.driver.core.entity.RideId

internal data class InProgress(
  override val rideId: RideId,
  val rate: Rate
) : RideRating(rideId)
