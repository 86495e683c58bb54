package model

/**
 * Distance the driver has driven, in meters.
 */
data class TraversedDistanceResult(val distanceMeters: Long)
