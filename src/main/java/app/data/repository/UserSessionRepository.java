package app.data.repository;

import io.reactivex.Single;

import taxi.tap30.driver.core.entity.Profile;
import taxi.tap30.driver.core.entity.User;

public interface UserSessionRepository {

    Profile loadProfile();

    /**
     * loadUser and getUser both return User directly, not wrapped in a Single.
     */
    User loadUser();

    UQO.OJW_2 saveProfile(Profile profile);

    UQO.OJW_2 saveUser(User user);

    UQO.JAZ_2<Boolean> userEvents();

    UQO.OJW_2 logout();

    User getUser();

    UQO.OJW_2 noticeBackgroundCheckInformed(boolean isInformed);

    Single<Boolean> isBackgroundCheckInformed();

}
