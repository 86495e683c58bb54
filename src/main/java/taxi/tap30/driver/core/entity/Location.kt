package taxi.tap30.driver.core.entity

import java.io.Serializable

/**
 * A point on the map in degrees.
 */
data class Location(
    val latitude: Double,
    val longitude: Double
) : Serializable

/**
 * A fix of the driver's position, as kept by the location repository and sent to the server.
 */
data class DriverLocation(
    val tap30Location: Location,
    val accuracy: Float?,
    val timestamp: Long
) : Serializable
