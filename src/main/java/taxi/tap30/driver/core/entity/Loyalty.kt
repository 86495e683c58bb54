package taxi.tap30.driver.core.entity

data class LoyaltyLevel(
    val title: String,
    val minimumPoints: Int,
    val benefits: List<String>
)

data class LoyaltyAllLevels(val levels: List<LoyaltyLevel>)

/**
 * The driver's place in the loyalty club: not joined yet, or joined at a level.
 */
sealed class LoyaltyStatus {
    data class NotJoined(val description: String) : LoyaltyStatus()

    data class Joined(
        val level: LoyaltyLevel,
        val points: Int
    ) : LoyaltyStatus()
}
