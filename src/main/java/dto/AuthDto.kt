package dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.driver.core.entity.DeviceInfo
import taxi.tap30.driver.core.entity.Profile

/** Body of POST v2/user/login: the phone number the verification code is sent to. */
data class LoginRequestDto(@SerializedName("phoneNumber") val phoneNumber: String)

/** Body of POST v2/user/confirm: the code the driver received, and the device it is used on. */
data class ConfirmRequestDto(
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("verificationCode") val verificationCode: String,
    @SerializedName("deviceInfo") val deviceInfo: DeviceInfo
)

/** Body of POST v2/user/signUp. */
data class SignUpRequestDto(
    @SerializedName("profile") val profile: Profile,
    @SerializedName("referrerCode") val referrerCode: String?
)

/** Data of POST v2/user/signUp. */
data class UserResponseDto(@SerializedName("user") val user: UserDto)

/** Body of POST v2/user/tac: the version of the terms the driver approved. */
data class TacApprovalDto(@SerializedName("version") val version: Int)
