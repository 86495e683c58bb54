package dto

import com.google.gson.annotations.SerializedName

/** Body of POST v2/debug/location: a device fix as the OS gave it. */
data class DebugLocationDto(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("accuracy") val accuracy: Float,
    @SerializedName("provider") val provider: String?,
    @SerializedName("time") val time: Long
)
