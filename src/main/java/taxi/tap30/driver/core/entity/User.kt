package taxi.tap30.driver.core.entity

data class User(
    val id: Int,
    val phoneNumber: String,
    val profile: Profile?
)

data class Profile(
    val firstName: String,
    val lastName: String,
    val email: String?
)

/**
 * Referral code given at sign-up.
 */
data class Referrer(val code: String)

data class Credential(
    val phoneNumber: String,
    val token: String
)

/**
 * Result of confirming the phone number: the user, the session token and the terms to approve.
 */
data class VerificationData(
    val user: User,
    val token: String,
    val tac: Tac?
)
