package app.drive.inride

import app.data.repository.DriveRepository
import app.data.repository.RideRepository
import taxi.tap30.driver.core.entity.CancellationReason
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.RideId

/**
 * Cancels one ride of the drive [driveId] and answers with the drive as the server then has it.
 */
class CancelRideUseCase(
    private val rideRepository: RideRepository,
    private val driveRepository: DriveRepository,
    private val driveId: String
) {

    suspend fun execute(params: Pair<RideId, CancellationReason>): Drive? {
        rideRepository.cancelRide(params.first.id, params.second)
        return driveRepository.getDrive(driveId)
    }
}
