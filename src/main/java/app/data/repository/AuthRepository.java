/*
 * Covers sign-in steps: confirm takes a phone number, device info and code and yields
 * VerificationData, login completes with no value, signUp yields a User, and approveTac takes an
 * int version and suspends until it resumes with Unit.
 */
package app.data.repository;

import io.reactivex.Single;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import taxi.tap30.driver.core.entity.Credential;
import taxi.tap30.driver.core.entity.DeviceInfo;
import taxi.tap30.driver.core.entity.Profile;
import taxi.tap30.driver.core.entity.Referrer;
import taxi.tap30.driver.core.entity.User;
import taxi.tap30.driver.core.entity.VerificationData;
import io.reactivex.Completable;

public interface AuthRepository {

    void addAccount(String phoneNumber);

    Single<User> signUp(Profile profile, Referrer referrer);

    Object approveTac(int version, Continuation<? super Unit> continuation);

    Single<VerificationData> confirm(String phoneNumber, DeviceInfo deviceInfo, String verificationCode);

    Completable login(Credential credential);

}
