package dto

import com.google.gson.annotations.SerializedName

/** Data of GET v2/traversed-distance. */
data class TraversedDistanceDto(@SerializedName("distanceMeters") val distanceMeters: Long)

/** Body of POST v2/traversed-distance/competitor; date is epoch milliseconds. */
data class CompetitorTraversedDistanceDto(
    @SerializedName("packageName") val packageName: String,
    @SerializedName("distanceMeters") val distanceMeters: Long,
    @SerializedName("date") val date: Long
)

/** Data of GET v2/traversed-distance/config. */
data class TraversedDistanceConfigDto(
    @SerializedName("isEnabled") val isEnabled: Boolean,
    @SerializedName("competitorPackageNames") val competitorPackageNames: List<String>
)
