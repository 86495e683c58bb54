package dto

import com.google.gson.annotations.SerializedName
import state.ActivationStatus
import taxi.tap30.driver.core.api.LineOptOutReason
import taxi.tap30.driver.core.entity.Earning
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.Performance

/** The driver's working state as the server keeps it. */
enum class OnlineStatusDto { ONLINE, OFFLINE }

/** Body of PUT v2/driver/status. */
data class DriverStatusDto(@SerializedName("status") val status: OnlineStatusDto)

data class FavoriteDestinationDto(
    @SerializedName("id") val id: String,
    @SerializedName("label") val label: String?,
    @SerializedName("location") val location: Location?
)

/** Data of GET v2/driver/favoriteDestination/status; times are epoch milliseconds on the server's clock. */
data class FavoriteDestinationStatusDto(
    @SerializedName("activeFavoriteDestination") val activeFavoriteDestination: FavoriteDestinationDto?,
    @SerializedName("startTime") val startTime: Long?,
    @SerializedName("endTime") val endTime: Long?
)

/** Body of PUT v2/driver/carCategory/normal: why the driver leaves LINE, and the ticket it was asked in. */
data class NormalCarCategoryRequestDto(
    @SerializedName("reason") val reason: LineOptOutReason,
    @SerializedName("ticketId") val ticketId: String
)

data class PerformanceInfoDto(
    @SerializedName("acceptanceRate") val acceptanceRate: Float,
    @SerializedName("cancellationRate") val cancellationRate: Float,
    @SerializedName("rating") val rating: Float
)

/** Data of GET v2/driver/revenue. */
data class RevenueDto(
    @SerializedName("earning") val earning: Earning,
    @SerializedName("performance") val performance: Performance
)

/** Data of GET v2/driver/profilePicture. */
data class ProfilePictureDto(@SerializedName("url") val url: String)

/** An inbox message; date is epoch milliseconds. */
data class DriverInboxMessageDto(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String,
    @SerializedName("date") val date: Long,
    @SerializedName("isRead") val isRead: Boolean
)

/** Data of GET v2/driver/referral/referredUsers. */
data class ReferredUsersDto(@SerializedName("referredUsers") val referredUsers: List<ReferredUserDto>)

data class ReferredUserDto(
    @SerializedName("name") val name: String,
    @SerializedName("rideCount") val rideCount: Int
)

/** Data of POST v2/driver/background/toll: the driver's activation after paying. */
data class ActivationDto(@SerializedName("status") val status: ActivationStatus)
