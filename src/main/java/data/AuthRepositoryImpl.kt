package data

import account.UserAccountManager
import app.data.repository.AuthRepository
import app.driver.data.VerificationDataMapper
import dto.ConfirmRequestDto
import dto.LoginRequestDto
import dto.SignUpRequestDto
import dto.TacApprovalDto
import io.reactivex.Completable
import io.reactivex.Single
import mapper.mapToUser
import taxi.tap30.api.DriverApi
import taxi.tap30.driver.core.entity.Credential
import taxi.tap30.driver.core.entity.DeviceInfo
import taxi.tap30.driver.core.entity.Profile
import taxi.tap30.driver.core.entity.Referrer
import taxi.tap30.driver.core.entity.User
import taxi.tap30.driver.core.entity.VerificationData

/**
 * Login by phone number: [login] has the server send a verification code, [confirm] trades the code
 * for the user and the session token; a new user then signs up with a profile.
 */
class AuthRepositoryImpl(private val driverApi: DriverApi, private val userAccountManager: UserAccountManager) : AuthRepository {

    override fun addAccount(phoneNumber: String) {
        userAccountManager.addAccount(phoneNumber)
    }

    override fun signUp(profile: Profile, referrer: Referrer?): Single<User> =
        driverApi.signUp(SignUpRequestDto(profile, referrer?.code)).map { mapToUser(it.data.user) }

    override suspend fun approveTac(version: Int) {
        driverApi.approveTac(TacApprovalDto(version))
    }

    override fun confirm(phoneNumber: String, deviceInfo: DeviceInfo, verificationCode: String): Single<VerificationData> =
        driverApi.confirm(ConfirmRequestDto(phoneNumber, verificationCode, deviceInfo)).map { VerificationDataMapper.INSTANCE.apply(it) }

    override fun login(credential: Credential): Completable = driverApi.login(LoginRequestDto(credential.phoneNumber))
}
