/*
 * Manages the session: profile and user are loaded synchronously and saved through Completables,
 * user events and logout are Rx streams, and a background-check informed flag is written and read
 * back.
 */
package app.data.repository;

import io.reactivex.Single;

import taxi.tap30.driver.core.entity.Profile;
import taxi.tap30.driver.core.entity.User;
import io.reactivex.Completable;
import io.reactivex.Observable;

public interface UserSessionRepository {

    Profile loadProfile();

    User loadUser();

    Completable saveProfile(Profile profile);

    Completable saveUser(User user);

    Observable<Boolean> userEvents();

    Completable logout();

    User getUser();

    Completable noticeBackgroundCheckInformed(boolean isInformed);

    Single<Boolean> isBackgroundCheckInformed();

}
