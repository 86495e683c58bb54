package dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.driver.core.entity.DriveHistoryRide
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.PaymentMethod
import taxi.tap30.driver.core.entity.Place
import taxi.tap30.driver.core.entity.RideProposal
import taxi.tap30.driver.core.entity.RideStatus
import taxi.tap30.driver.core.entity.ServiceCategoryType

/** A drive as the server sends it; activeRideId is the id of one of its rides. */
data class DriveDto(
    @SerializedName("id") val id: String,
    @SerializedName("serviceCategoryType") val serviceCategoryType: ServiceCategoryType,
    @SerializedName("rides") val rides: List<RideDto>,
    @SerializedName("activeRideId") val activeRideId: Int?,
    @SerializedName("statusMessage") val statusMessage: String?
)

data class RideDto(
    @SerializedName("id") val id: Int,
    @SerializedName("status") val status: RideStatus,
    @SerializedName("origin") val origin: Place,
    @SerializedName("destinations") val destinations: List<Place>,
    @SerializedName("passengerPhoneNumber") val passengerPhoneNumber: String?,
    @SerializedName("paymentMethod") val paymentMethod: PaymentMethod,
    @SerializedName("passengerShare") val passengerShare: Long?
)

/** Data of GET v2/ride/proposal: the proposal waiting for the driver, if any, and when to ask again. */
data class RideProposalPollDto(
    @SerializedName("rideProposal") val rideProposal: RideProposal?,
    @SerializedName("pollingRateMillis") val pollingRateMillis: Long
)

/** Data of POST v2/rideProposal/{id}/accept: the drive the proposal became. */
data class AcceptedRideProposalDto(@SerializedName("driveId") val driveId: String)

/** Body of PUT v2/ride/{id}/status. */
data class RideStatusUpdateDto(
    @SerializedName("status") val status: RideStatus,
    @SerializedName("location") val location: Location?
)

/** Body of POST v2/ride/{id}/rate. */
data class RideRateDto(@SerializedName("rate") val rate: Int)

/** Data of GET v2/ride/{id}. */
data class RideResponseDto(@SerializedName("ride") val ride: RideHistoryDto)

/** A past ride; date is epoch milliseconds. */
data class RideHistoryDto(
    @SerializedName("id") val id: Int,
    @SerializedName("date") val date: Long,
    @SerializedName("origin") val origin: String,
    @SerializedName("destinations") val destinations: List<String>,
    @SerializedName("price") val price: Long,
    @SerializedName("status") val status: RideStatus
)

/** A past drive; date is epoch milliseconds. */
data class DriveHistoryDto(
    @SerializedName("id") val id: String,
    @SerializedName("date") val date: Long,
    @SerializedName("income") val income: Long,
    @SerializedName("rideCount") val rideCount: Int
)

data class DriveHistoryDetailedDto(
    @SerializedName("id") val id: String,
    @SerializedName("date") val date: Long,
    @SerializedName("rides") val rides: List<DriveHistoryRide>
)
