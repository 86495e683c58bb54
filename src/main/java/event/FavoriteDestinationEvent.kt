/*
 * A sealed set of changes to the driver's favorite destinations, so a when over it can cover every
 * case without an else branch.
 */
package event

/**
 * A change to the driver's favorite destinations.
 */
sealed class FavoriteDestinationEvent {
    /**
     * Added carries no id, so a listener learns only that a destination was added, not which one.
     */
    data object Added : FavoriteDestinationEvent()
    data class Activated(val favoriteDestinationId: String) : FavoriteDestinationEvent()
    data class Canceled(val favoriteDestinationId: String) : FavoriteDestinationEvent()
    data class Removed(val favoriteDestinationId: String) : FavoriteDestinationEvent()
}
