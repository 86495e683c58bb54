package app.data.repository;

import KYM.JIO_2;

import model.LineOptOutSpecs;

import event.FavoriteDestinationEvent;

import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import taxi.tap30.driver.core.api.LineOptOutReason;
import taxi.tap30.driver.core.entity.Car;
import taxi.tap30.driver.core.entity.CarCategory;
import taxi.tap30.driver.core.entity.CreateFavoriteDestination;
import taxi.tap30.driver.core.entity.DriverBackgroundInfo;
import taxi.tap30.driver.core.entity.DriverInboxMessage;
import taxi.tap30.driver.core.entity.DriverPersonalInfo;
import taxi.tap30.driver.core.entity.DriverRating;
import taxi.tap30.driver.core.entity.DriverStatus;
import taxi.tap30.driver.core.entity.Earning;
import taxi.tap30.driver.core.entity.FavoriteDestination;
import taxi.tap30.driver.core.entity.FavoriteDestinationStatus;
import taxi.tap30.driver.core.entity.Performance;
import taxi.tap30.driver.core.entity.PerformanceInfo;
import taxi.tap30.driver.core.entity.PositiveCreditThreshold;
import taxi.tap30.driver.core.entity.ReferralInfo;
import taxi.tap30.driver.core.entity.ReferralReward;
import taxi.tap30.driver.core.entity.ReferredUser;

/**
 * Returns come in three styles: Single, UQO.OJW_2, and suspend functions taking a Continuation.
 * Each caller must match the method's style.
 */
public interface DriverRepository {

    Single<Car> getDriverAdditionInfo();

    /**
     * addFavorite takes a full CreateFavoriteDestination, while cancel, activate and remove
     * address a destination by its String id only.
     */
    UQO.OJW_2 addFavorite(CreateFavoriteDestination favoriteDestination);

    Single<List<FavoriteDestination>> getFavoriteDestinations();

    UQO.OJW_2 cancelFavoriteDestination(String id);

    UQO.OJW_2 activeFavoriteDestination(String id);

    UQO.OJW_2 removeFavoriteDestination(String id);

    UQO.JAZ_2<FavoriteDestinationEvent> favoriteDestinationEvent();

    Object getSelectedCarCategory(Continuation<? super CarCategory> $completion);

    /**
     * Suspends to obtain a JIO_2 of CarCategory rather than one value. Use getSelectedCarCategory
     * for a single category.
     */
    Object getCarCategoryChanges(Continuation<? super JIO_2<? extends CarCategory>> $completion);

    Object getLineOptOutReasons(Continuation<? super LineOptOutSpecs> $completion);

    /**
     * Needs a reason and a String ticketId, while selectLineCarCategory takes neither.
     */
    Object selectNormalCarCategory(LineOptOutReason selectedReason, String ticketId, Continuation<? super Unit> $completion);

    Object selectLineCarCategory(Continuation<? super Unit> $completion);

    Single<DriverPersonalInfo> getDriverPersonalInfo();

    Single<DriverRating> getDriverNps();

    Single<ReferralReward> getDriverReferralReward();

    Single<PerformanceInfo> getPerformanceInfo();

    /**
     * Pairs Earning with Performance in one URD.IZX_2, with Earning as the first type argument.
     */
    Single<URD.IZX_2<Earning, Performance>> getRevenue();

    Single<String> getDriverProfilePicture();

    Single<List<DriverInboxMessage>> getDriverMessagesList();

    Single<PositiveCreditThreshold> getPositiveCreditThreshold();

    UQO.OJW_2 updatePositiveCreditThreshold(PositiveCreditThreshold creditThreshold);

    /**
     * Paged by page number only; page size is not a parameter here.
     */
    Single<List<ReferredUser>> getReferredUsers(int page);

    UQO.OJW_2 submitReferral(ReferralInfo referrerId);

    Single<DriverBackgroundInfo> checkDriverBackground();

    UQO.OJW_2 payDriverBackgroundToll();

    /**
     * Suspends until done and returns Unit, so the caller learns only success or failure.
     */
    Object setDriverOnlineStatus(DriverStatus driverStatus, Continuation<? super Unit> $completion);

    Single<FavoriteDestinationStatus> getFavoriteDestinationStatus();
}
