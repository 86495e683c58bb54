package taxi.tap30.driver.core.entity

import java.io.Serializable

data class Car(
    val model: String,
    val color: String,
    val plateNumber: String
)

/**
 * The category of rides the driver gets.
 */
data class CarCategory(
    val serviceCategoryType: ServiceCategoryType,
    val title: String
)

data class DriverPersonalInfo(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val nationalCode: String?,
    val profilePictureUrl: String?
)

/**
 * The score passengers give the driver.
 */
data class DriverRating(
    val score: Float,
    val ratingCount: Int
)

/**
 * Income over a period, in tomans.
 */
data class Earning(
    val income: Long,
    val commission: Long,
    val netIncome: Long
)

data class Performance(
    val rideCount: Int,
    val onlineMinutes: Long
)

/**
 * The span a revenue covers, on the server's calendar: today, or this week (from Saturday).
 */
enum class RevenuePeriod {
    DAILY,
    WEEKLY
}

data class PerformanceInfo(
    val acceptanceRate: Float,
    val cancellationRate: Float,
    val rating: Float
)

/**
 * The driver's own referral code and what a referral earns.
 */
data class ReferralReward(
    val code: String,
    val rewardAmount: Long,
    val description: String?
)

/**
 * A referral code the driver enters.
 */
data class ReferralInfo(val referralCode: String)

data class ReferredUser(
    val name: String,
    val rideCount: Int
)

/**
 * Whether the driver goes online only with a positive credit.
 */
data class PositiveCreditThreshold(val enabled: Boolean)

/**
 * Result of the driver's background check; id opens its details, tollPrice is what is still due.
 */
data class DriverBackgroundInfo(
    val id: Int,
    val title: String,
    val description: String,
    val tollPrice: Long?
)

/**
 * A message shown to the driver, e.g. to confirm going offline.
 */
data class DriverMessage(
    val title: String,
    val text: String
)

data class DriverInboxMessage(
    val id: String,
    val title: String,
    val text: String,
    val date: TimeEpoch,
    val isRead: Boolean
)

data class FavoriteDestination(
    val id: String,
    val label: String?,
    val location: Location?
) : Serializable

data class CreateFavoriteDestination(
    val label: String?,
    val location: Location
)

/**
 * The active favorite destination, if any, with its time window in milliseconds.
 */
data class FavoriteDestinationStatus(
    val activeFavoriteDestination: FavoriteDestination?,
    val startTimeMillis: Long?,
    val endTimeMillis: Long?
)

/**
 * Passengers' answer to a driver's rating question.
 */
enum class DriverRate {
    YES,
    NO
}

/**
 * A driver-side module a LINE ride needs working, reported when it is found off.
 */
enum class EssentialWorkingModule {
    GPS,
    INTERNET
}

/**
 * Colored map tiles, keyed by tile id.
 */
data class Heatmap(val tiles: Map<String, List<Tile>>) {
    data class Tile(
        val bottomLeft: Location,
        val topRight: Location
    )
}

/**
 * Distance driven for a competitor app, as sent to the server.
 */
data class CompetitorTraversedDistance(
    val packageName: String,
    val distanceMeters: Long,
    val date: TimeEpoch
)

data class TraversedDistanceConfig(
    val isEnabled: Boolean,
    val competitorPackageNames: List<String>
)

/**
 * A settings entry of a zone; ToggleZoneConfig can be switched on and off.
 */
sealed class ZoneConfig {
    abstract val id: String
    abstract val title: String

    data class ToggleZoneConfig(
        override val id: String,
        override val title: String,
        val isEnabled: Boolean
    ) : ZoneConfig()

    data class LabelZoneConfig(
        override val id: String,
        override val title: String,
        val value: String
    ) : ZoneConfig()
}

/**
 * An essential module found off during a ride, with the ride's status at that moment.
 */
data class LineFraud(val rideId: RideId, val status: RideStatus, val module: EssentialWorkingModule)
