// Stand-in for the login endpoints: verification codes it makes up and keeps, users made on first confirmation, the session, the terms to approve.
package backend

import dto.ConfirmRequestDto
import dto.LoginRequestDto
import dto.SignUpRequestDto
import dto.TacApprovalDto
import dto.UserDto
import dto.UserResponseDto
import dto.VerificationResponseDto
import java.security.SecureRandom
import java.util.UUID
import taxi.tap30.driver.core.entity.Profile

/** A user; [profile] is null until sign-up. */
class UserRecord(val id: Int, val phoneNumber: String, var profile: Profile? = null, var referrerCode: String? = null)

/** The device's login: its token and whose it is. */
class Session(val token: String, val userId: Int)

object AuthRoutes : Routes {

    private val random = SecureRandom()

    override fun register(router: Router) {
        // A new five-digit code for the number each time; the driver would get it by SMS, a test reads it from the state.
        router.post("/v2/user/login") { call ->
            call.state.verificationCodes[call.json<LoginRequestDto>().phoneNumber] = (10000 + random.nextInt(90000)).toString()
            ok()
        }

        // The right code is used up, makes the user on the number's first login, and a new session; a blocked number is refused.
        router.post("/v2/user/confirm") { call ->
            val request = call.json<ConfirmRequestDto>()
            val state = call.state
            if (state.verificationCodes[request.phoneNumber] != request.verificationCode) {
                throw ApiFailure(400, "INVALID_VERIFICATION_CODE", "Wrong verification code")
            }
            state.blockedUsers[request.phoneNumber]?.let { throw ApiFailure(403, "USER_BLOCKED", it) }
            state.verificationCodes.remove(request.phoneNumber)
            val user = state.users.find { it.phoneNumber == request.phoneNumber }
                ?: UserRecord(state.users.size + 1, request.phoneNumber).also { state.users += it }
            val session = Session(UUID.randomUUID().toString(), user.id)
            state.session = session
            ok(VerificationResponseDto(user.toDto(), session.token, state.tac))
        }

        router.post("/v2/user/signUp") { call ->
            val request = call.json<SignUpRequestDto>()
            val user = call.state.session?.let { session -> call.state.users.find { it.id == session.userId } }
                ?: throw ApiFailure(401, "UNAUTHORIZED", "Not logged in")
            user.profile = request.profile
            user.referrerCode = request.referrerCode
            ok(UserResponseDto(user.toDto()))
        }

        // Only the version on offer can be approved; then no terms wait any more.
        router.post("/v2/user/tac") { call ->
            val version = call.json<TacApprovalDto>().version
            if (call.state.tac?.version != version) throw ApiFailure(400, "INVALID_TAC_VERSION", "No terms of version $version to approve")
            call.state.tac = null
            ok()
        }
    }

    private fun UserRecord.toDto() = UserDto(id, phoneNumber, profile)
}
