/*
 * Sealed base of the per-ride rating states, each carrying the ride id.
 */
package app.talritia

import taxi.tap30.driver.core.entity.RideId

internal sealed class RideRating(
  open val rideId: RideId
)
