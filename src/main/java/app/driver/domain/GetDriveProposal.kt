package app.driver.domain

import app.data.repository.RideRepository
import taxi.tap30.driver.core.entity.DriveProposalResult
import taxi.tap30.driver.core.entity.RideProposalSource

/** Asks the server for a ride proposal on behalf of the given source. */
class GetDriveProposal(private val rideRepository: RideRepository) {

    suspend fun execute(source: RideProposalSource): DriveProposalResult =
        rideRepository.getRideProposal(source)
}
