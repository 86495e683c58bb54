/*
 * Wraps the ride API: proposal polling, status changes, rating, cancelling and history. Server
 * responses are mapped into core entities. The one piece of state is the last active ride id, held
 * in memory by this instance only. Suspend calls return mapped data directly, and the Single-based
 * calls map the response when subscribed.
 */
package data

import app.data.repository.RideRepository
import app.driver.data.RideHistoryMapper
import dto.RideRateDto
import dto.RideStatusUpdateDto
import io.reactivex.Single
import mapper.toDrive
import mapper.toRideHistory
import taxi.tap30.api.RideApi
import taxi.tap30.driver.core.entity.CancellationReason
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.DriveProposalResult
import taxi.tap30.driver.core.entity.DriverLocation
import taxi.tap30.driver.core.entity.RideHistory
import taxi.tap30.driver.core.entity.RideProposalSource
import taxi.tap30.driver.core.entity.RideStatus

/** Rides through the server; the last active ride id is kept for this run only. */
class RideRepositoryImpl(private val rideApi: RideApi) : RideRepository {

    /**
     * Null until updateLastActiveRideId runs, and forgotten whenever a new instance is made.
     */
    private var lastActiveRideId: Int? = null

    /**
     * Both outcomes carry the server's polling rate, so the poller can adjust even when no
     * proposal came.
     */
    override suspend fun getRideProposal(source: RideProposalSource): DriveProposalResult {
        val poll = rideApi.getRideProposal(source).data
        // A poll without a proposal returns early as NoDriveProposal instead of failing.
        val proposal = poll.rideProposal ?: return DriveProposalResult.NoDriveProposal(poll.pollingRateMillis)
        return DriveProposalResult.DriveProposalAvailable(proposal, poll.pollingRateMillis)
    }

    /** Answers with the drive as it stands after the change. */
    override suspend fun updateRideStatus(rideId: Int, newStatus: RideStatus, driverLocation: DriverLocation?): Drive? =
        rideApi.updateRideStatus(rideId, RideStatusUpdateDto(newStatus, driverLocation?.tap30Location)).data?.toDrive()

    /**
     * Overwrites any earlier id, so only the latest saved ride is kept.
     */
    override suspend fun updateLastActiveRideId(rideId: Int) {
        lastActiveRideId = rideId
    }

    /** Fails while no ride id was saved (a Single carries no null). */
    override fun getLastActiveRideId(): Single<Int?> = Single.fromCallable { lastActiveRideId }

    /**
     * Returns whatever the API call returns, unchanged.
     */
    override suspend fun rateRide(rideId: Int, ratingValue: Int) = rideApi.rateRide(rideId, RideRateDto(ratingValue))

    override suspend fun cancelRide(rideId: Int, cancellationReason: CancellationReason) =
        rideApi.cancelRide(rideId, cancellationReason)

    /**
     * limit and offset go to the server as given, and each entry of the page is converted with
     * toRideHistory.
     */
    override fun getRideHistory(limit: Int, offset: Int): Single<List<RideHistory>> =
        rideApi.getRideHistory(limit, offset).map { response -> response.data.map(::toRideHistory) }

    /**
     * The single-ride response is handed whole to RideHistoryMapper, not to the toRideHistory used
     * for lists.
     */
    override fun getRideHistoryById(rideId: Int): Single<RideHistory> =
        rideApi.getRide(rideId).map { RideHistoryMapper.INSTANCE.apply(it) }
}
