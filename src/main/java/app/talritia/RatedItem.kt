/*
 * Rating state holding a ride and the rate it was given.
 */
package app.talritia

import taxi.tap30.driver.core.entity.RideId

internal data class Rated(
  override val rideId: RideId,
  val rate: Rate
) : RideRating(rideId)
