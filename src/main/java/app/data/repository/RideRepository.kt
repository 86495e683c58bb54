/*
 * Declares the ride contract: suspend calls that fetch a proposal, change a ride's status, and
 * rate or cancel a ride, plus storage of the last active ride id and RxJava Single lookups for
 * ride history by page or by id.
 */
package app.data.repository

import io.reactivex.Single
import taxi.tap30.driver.core.entity.CancellationReason
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.DriveProposalResult
import taxi.tap30.driver.core.entity.DriverLocation
import taxi.tap30.driver.core.entity.RideHistory
import taxi.tap30.driver.core.entity.RideProposalSource
import taxi.tap30.driver.core.entity.RideStatus

interface RideRepository {
    suspend fun getRideProposal(source: RideProposalSource): DriveProposalResult

    suspend fun updateRideStatus(
        rideId: Int,
        newStatus: RideStatus,
        driverLocation: DriverLocation?
    ): Drive?

    suspend fun updateLastActiveRideId(rideId: Int)

    fun getLastActiveRideId(): Single<Int?>

    suspend fun rateRide(rideId: Int, ratingValue: Int)

    suspend fun cancelRide(rideId: Int, cancellationReason: CancellationReason)

    /**
     * As with drive history, offset must be passed by name when the default limit of 10 is kept.
     */
    fun getRideHistory(limit: Int = 10, offset: Int): Single<List<RideHistory>>

    fun getRideHistoryById(rideId: Int): Single<RideHistory>
}
