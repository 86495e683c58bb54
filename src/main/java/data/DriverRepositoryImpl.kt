/*
 * Wraps the driver API for the driver's car, profile, revenue, referrals, messages and favourite
 * destinations, and publishes changes the app makes. A favourite-destination event is sent only
 * after the matching call completes. Car category selections go to a conflated channel, carrying
 * the category the server returns. The background-toll result is handed to an
 * ActivationEventConsumer built over this repository. Most calls return Rx Singles or
 * Completables; the car category, line opt-out and online status calls are suspend functions.
 */
package data

import app.data.repository.DriverRepository
import app.data.repository.ServerTimeStore
import app.driver.data.ActivationEventConsumer
import app.driver.data.FavoriteDestinationsMapper
import app.driver.data.PerformanceInfoMapper
import app.driver.data.ReferredUsersMapper
import dto.ActivationDto
import dto.DriverStatusDto
import dto.NormalCarCategoryRequestDto
import dto.OnlineStatusDto
import event.FavoriteDestinationEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import mapper.mapToFavoriteDestination
import mapper.toDriverInboxMessage
import model.LineOptOutSpecs
import rx.events.RxEventSource
import state.ActivationStatus
import taxi.tap30.api.DriverApi
import taxi.tap30.driver.core.api.LineOptOutReason
import taxi.tap30.driver.core.entity.Car
import taxi.tap30.driver.core.entity.CarCategory
import taxi.tap30.driver.core.entity.CreateFavoriteDestination
import taxi.tap30.driver.core.entity.DriverBackgroundInfo
import taxi.tap30.driver.core.entity.DriverInboxMessage
import taxi.tap30.driver.core.entity.DriverPersonalInfo
import taxi.tap30.driver.core.entity.DriverRating
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.Earning
import taxi.tap30.driver.core.entity.FavoriteDestination
import taxi.tap30.driver.core.entity.FavoriteDestinationStatus
import taxi.tap30.driver.core.entity.Performance
import taxi.tap30.driver.core.entity.PerformanceInfo
import taxi.tap30.driver.core.entity.PositiveCreditThreshold
import taxi.tap30.driver.core.entity.ReferralInfo
import taxi.tap30.driver.core.entity.ReferralReward
import taxi.tap30.driver.core.entity.ReferredUser
import taxi.tap30.driver.core.entity.RevenuePeriod

/**
 * The driver's data through the server. Changes the app makes are announced: favourite destinations
 * on [favoriteDestinationEvent], car categories on [getCarCategoryChanges], activation on
 * [activationStatusEvents].
 */
@Suppress("UNCHECKED_CAST") // the present mappers are raw types
class DriverRepositoryImpl(private val driverApi: DriverApi, private val serverTimeStore: ServerTimeStore) : DriverRepository {

    /**
     * Public and exposed as a plain Java field, unlike the other two streams, which stay private
     * behind interface methods.
     */
    @JvmField
    val activationStatusEvents = RxEventSource.BehaviorEventSource<ActivationStatus>()

    /**
     * A PublishSubject keeps nothing, so a subscriber sees only events sent after it subscribed.
     */
    private val favoriteDestinationEvents = PublishSubject.create<FavoriteDestinationEvent>()

    /**
     * Conflated: a slow reader sees only the newest category, and a new subscription starts with
     * the last one sent.
     */
    private val carCategories = ConflatedBroadcastChannel<CarCategory>()

    override fun getDriverCar(): Single<Car> = driverApi.getCar().map { it.data }

    /**
     * The event is sent only when the server call completes; a failed call, or a Completable that
     * is never subscribed, sends none.
     */
    override fun addFavorite(favoriteDestination: CreateFavoriteDestination): Completable =
        driverApi.addFavoriteDestination(favoriteDestination)
            .doOnComplete { favoriteDestinationEvents.onNext(FavoriteDestinationEvent.Added) }

    override fun getFavoriteDestinations(): Single<List<FavoriteDestination>> =
        driverApi.getFavoriteDestinations().map { FavoriteDestinationsMapper.INSTANCE.apply(it) as List<FavoriteDestination> }

    /**
     * Same pattern as addFavorite, with the id carried in the event so listeners can tell which
     * destination changed.
     */
    override fun cancelFavoriteDestination(id: String): Completable = driverApi.cancelFavoriteDestination(id)
        .doOnComplete { favoriteDestinationEvents.onNext(FavoriteDestinationEvent.Canceled(id)) }

    override fun activateFavoriteDestination(id: String): Completable = driverApi.activateFavoriteDestination(id)
        .doOnComplete { favoriteDestinationEvents.onNext(FavoriteDestinationEvent.Activated(id)) }

    override fun removeFavoriteDestination(id: String): Completable = driverApi.removeFavoriteDestination(id)
        .doOnComplete { favoriteDestinationEvents.onNext(FavoriteDestinationEvent.Removed(id)) }

    override fun favoriteDestinationEvent(): Observable<FavoriteDestinationEvent> = favoriteDestinationEvents

    /**
     * Always asks the server; the change channel carries only categories selected through this
     * object in this run.
     */
    override suspend fun getSelectedCarCategory(): CarCategory = driverApi.getCarCategory().data

    /** Categories the driver selects from now on, starting with the last one selected in this run. */
    override suspend fun getCarCategoryChanges(): ReceiveChannel<CarCategory> = carCategories.openSubscription()

    override suspend fun getLineOptOutReasons(): LineOptOutSpecs = driverApi.getLineOptOutReasons().data

    override suspend fun selectNormalCarCategory(selectedReason: LineOptOutReason, ticketId: String) {
        // The category the server returns is what gets announced; if the call throws, nothing is
        // sent. send on a conflated channel does not wait for readers.
        carCategories.send(driverApi.selectNormalCarCategory(NormalCarCategoryRequestDto(selectedReason, ticketId)).data)
    }

    override suspend fun selectLineCarCategory() {
        // Same as above for the line category, with no reason or ticket.
        carCategories.send(driverApi.selectLineCarCategory().data)
    }

    override fun getDriverPersonalInfo(): Single<DriverPersonalInfo> = driverApi.getPersonalInfo().map { it.data }

    override fun getDriverNps(): Single<DriverRating> = driverApi.getNps().map { it.data }

    override fun getDriverReferralReward(): Single<ReferralReward> = driverApi.getReferralReward().map { it.data }

    override fun getPerformanceInfo(): Single<PerformanceInfo> =
        driverApi.getPerformanceInfo().map { PerformanceInfoMapper.INSTANCE.apply(it) }

    /**
     * Delegates with a null period, which the API receives as is.
     */
    override fun getRevenue(): Single<Pair<Earning, Performance>> = getRevenue(null)

    /**
     * Both parts come from one response, so earning and performance always belong to the same
     * request.
     */
    override fun getRevenue(period: RevenuePeriod?): Single<Pair<Earning, Performance>> =
        driverApi.getRevenue(period).map { Pair(it.data.earning, it.data.performance) }

    override fun getDriverProfilePicture(): Single<String> = driverApi.getProfilePicture().map { it.data.url }

    /**
     * Each message is mapped in the order the server sends it.
     */
    override fun getDriverMessagesList(): Single<List<DriverInboxMessage>> =
        driverApi.getMessages().map { response -> response.data.map { it.toDriverInboxMessage() } }

    override fun getPositiveCreditThreshold(): Single<PositiveCreditThreshold> =
        driverApi.getPositiveCreditThreshold().map { it.data }

    /**
     * Passes the threshold to the API unchanged; no local state or event follows.
     */
    override fun updatePositiveCreditThreshold(creditThreshold: PositiveCreditThreshold): Completable =
        driverApi.updatePositiveCreditThreshold(creditThreshold)

    /**
     * page goes to the API unchanged; the cast relies on the raw mapper.
     */
    override fun getReferredUsers(page: Int): Single<List<ReferredUser>> =
        driverApi.getReferredUsers(page).map { ReferredUsersMapper.INSTANCE.apply(it) as List<ReferredUser> }

    override fun submitReferral(referralInfo: ReferralInfo): Completable = driverApi.submitReferral(referralInfo)

    /**
     * Returns the background info as the server sends it; paying the toll is a separate call.
     */
    override fun checkDriverBackground(): Single<DriverBackgroundInfo> = driverApi.getBackgroundInfo().map { it.data }

    /** Paying the toll activates the driver. */
    override fun payDriverBackgroundToll(): Completable =
        driverApi.payBackgroundToll().map { it.data }.doOnSuccess(ActivationEventConsumer<ActivationDto>(this)).ignoreElement()

    /** Any Online status asks to be online; Offline asks to be offline. */
    override suspend fun setDriverOnlineStatus(driverStatus: DriverStatus) = driverApi.updateStatus(
        DriverStatusDto(if (driverStatus is DriverStatus.Online) OnlineStatusDto.ONLINE else OnlineStatusDto.OFFLINE)
    )

    /** The window's times come on the server's clock and go out on the device's. */
    override fun getFavoriteDestinationStatus(): Single<FavoriteDestinationStatus> =
        driverApi.getFavoriteDestinationStatus().map { response ->
            val status = response.data
            // Null start or end times stay null rather than being converted, and the active
            // destination is mapped only when the server sends one.
            FavoriteDestinationStatus(
                status.activeFavoriteDestination?.let(::mapToFavoriteDestination),
                status.startTime?.let(serverTimeStore::syncServerTimeWithDevice),
                status.endTime?.let(serverTimeStore::syncServerTimeWithDevice)
            )
        }
}
