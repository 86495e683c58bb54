package adapter

/**
 * One row of the in-ride address list.
 */
data class DestinationItem(val address: String, val type: DestinationType)

enum class DestinationType {
    DESTINATION,
    ORIGIN
}
