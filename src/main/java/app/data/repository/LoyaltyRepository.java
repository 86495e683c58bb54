/*
 * Reads loyalty status and all levels as Singles and joins the club through a Completable.
 */
package app.data.repository;

import io.reactivex.Single;

import taxi.tap30.driver.core.entity.LoyaltyAllLevels;
import taxi.tap30.driver.core.entity.LoyaltyStatus;
import io.reactivex.Completable;

public interface LoyaltyRepository {

    Single<LoyaltyStatus> getLoyaltyStatus();

    Single<LoyaltyAllLevels> getLoyaltyLevels();

    Completable joinLoyaltyClub();

}
