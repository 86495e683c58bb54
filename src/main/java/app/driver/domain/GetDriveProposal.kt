package app.driver.domain

import app.data.repository.RideRepository
import app.driver.exceptions.DriveProposalException
import kotlinx.coroutines.CancellationException
import taxi.tap30.driver.core.entity.DriveProposalResult
import taxi.tap30.driver.core.entity.RideProposalSource

/** Asks the server for a ride proposal on behalf of the given source. */
class GetDriveProposal(private val rideRepository: RideRepository) {

    /** A failed request surfaces as [DriveProposalException]; cancellation passes through. */
    suspend fun execute(source: RideProposalSource): DriveProposalResult =
        try {
            rideRepository.getRideProposal(source)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw DriveProposalException(e)
        }
}
