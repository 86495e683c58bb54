package data

import app.data.repository.RideProposalStore
import taxi.tap30.api.RideProposalApi
import taxi.tap30.driver.core.entity.DriveProposalDisplayStatus
import taxi.tap30.driver.core.entity.RideProposal

/** What the app knows about ride proposals in this run, and the driver's answers to them. */
class RideProposalStoreImpl(private val rideProposalApi: RideProposalApi) : RideProposalStore {

    /** The polling service's lower bound, until the server names a rate. */
    private var rideProposalPollingRateMilliseconds = 3000L

    private var lastRideProposalId = 0

    private var driveProposalDisplayStatus = DriveProposalDisplayStatus.IDLE

    override fun getRideProposalPollingRateMilliseconds(): Long = rideProposalPollingRateMilliseconds

    override fun setRideProposalPollingRateMilliseconds(value: Long) {
        rideProposalPollingRateMilliseconds = value
    }

    override fun getLastRideProposalId(): Int = lastRideProposalId

    override fun setLastRideProposalId(value: Int) {
        lastRideProposalId = value
    }

    /** Accepts the proposal; answers with the id of the drive it became. */
    override suspend fun rideProposalAccepted(rideProposal: RideProposal): String =
        rideProposalApi.acceptRideProposal(rideProposal.id).data.driveId

    override fun updateDriveProposalDisplayStatus(status: DriveProposalDisplayStatus) {
        driveProposalDisplayStatus = status
    }

    override fun getCurrentDriveProposalStatus(): DriveProposalDisplayStatus = driveProposalDisplayStatus

    override suspend fun sendAck(rideProposal: RideProposal): RideProposal = rideProposalApi.sendAck(rideProposal.id).data
}
