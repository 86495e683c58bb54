package dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.driver.core.entity.Profile
import taxi.tap30.driver.core.entity.Tac

/** Data of the phone-number confirmation: the user, the session token and the terms to approve, if any. */
data class VerificationResponseDto(
    @SerializedName("user") val user: UserDto,
    @SerializedName("token") val token: String,
    @SerializedName("tac") val tac: Tac?
)

data class UserDto(
    @SerializedName("id") val id: Int,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("profile") val profile: Profile?
)
