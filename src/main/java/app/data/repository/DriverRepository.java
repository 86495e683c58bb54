/*
 * Gives driver-facing data: car and car category, favorite destinations, personal info, rating,
 * revenue and performance, inbox messages, credit threshold, referrals, background checks and
 * online status. Favorite destinations are added, cancelled, activated or removed through
 * Completables and their changes arrive as FavoriteDestinationEvent. Car category has two suspend
 * reads, one value or a channel of changes, and two suspend selections.
 */
package app.data.repository;

import kotlinx.coroutines.channels.ReceiveChannel;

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
import taxi.tap30.driver.core.entity.RevenuePeriod;
import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlin.Pair;

/**
 * Returns come in three styles: Single, Completable, and suspend functions taking a Continuation.
 * Each caller must match the method's style.
 */
public interface DriverRepository {

    Single<Car> getDriverCar();

    Completable addFavorite(CreateFavoriteDestination favoriteDestination);

    Single<List<FavoriteDestination>> getFavoriteDestinations();

    /**
     * Cancel, activate and remove each take the destination's String id and signal only success or
     * error, since a Completable carries no value.
     */
    Completable cancelFavoriteDestination(String id);

    Completable activateFavoriteDestination(String id);

    Completable removeFavoriteDestination(String id);

    /**
     * An Observable can emit many events over time, unlike the one-shot Singles around it, so a
     * subscriber has to dispose of its subscription when done.
     */
    Observable<FavoriteDestinationEvent> favoriteDestinationEvent();

    /**
     * Returns Object: either the CarCategory itself or the coroutine suspension marker, after
     * which the value arrives through the continuation.
     */
    Object getSelectedCarCategory(Continuation<? super CarCategory> continuation);

    /**
     * Suspends to obtain a ReceiveChannel of CarCategory rather than one value. Use getSelectedCarCategory
     * for a single category.
     */
    Object getCarCategoryChanges(Continuation<? super ReceiveChannel<? extends CarCategory>> continuation);

    Object getLineOptOutReasons(Continuation<? super LineOptOutSpecs> continuation);

    /**
     * The only category selection with arguments, the chosen opt-out reason and a ticket id;
     * selectLineCarCategory takes none, and both resume with Unit.
     */
    Object selectNormalCarCategory(LineOptOutReason selectedReason, String ticketId, Continuation<? super Unit> continuation);

    Object selectLineCarCategory(Continuation<? super Unit> continuation);

    Single<DriverPersonalInfo> getDriverPersonalInfo();

    Single<DriverRating> getDriverNps();

    Single<ReferralReward> getDriverReferralReward();

    Single<PerformanceInfo> getPerformanceInfo();

    /**
     * Pairs Earning with Performance in one Pair, with Earning as the first type argument.
     */
    Single<Pair<Earning, Performance>> getRevenue();

    /**
     * The same, for the given period only.
     */
    Single<Pair<Earning, Performance>> getRevenue(RevenuePeriod period);

    Single<String> getDriverProfilePicture();

    Single<List<DriverInboxMessage>> getDriverMessagesList();

    Single<PositiveCreditThreshold> getPositiveCreditThreshold();

    Completable updatePositiveCreditThreshold(PositiveCreditThreshold creditThreshold);

    /**
     * Pages referred users by a page number alone; no page size is passed, unlike
     * paginateCreditHistory in the credit repository.
     */
    Single<List<ReferredUser>> getReferredUsers(int page);

    Completable submitReferral(ReferralInfo referralInfo);

    Single<DriverBackgroundInfo> checkDriverBackground();

    Completable payDriverBackgroundToll();

    /**
     * Changing online status is a suspend call resuming with Unit, unlike Completable writes such
     * as updatePositiveCreditThreshold.
     */
    Object setDriverOnlineStatus(DriverStatus driverStatus, Continuation<? super Unit> continuation);

    Single<FavoriteDestinationStatus> getFavoriteDestinationStatus();
}
