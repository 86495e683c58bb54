/*
 * Cancels the current drive's active ride through the cancel use case with the
 * passenger-did-not-show-up reason, and returns the Drive the use case gives back.
 */
package app.drive.inride

import taxi.tap30.driver.core.entity.CancellationReason
import taxi.tap30.driver.core.entity.Drive

class NoShowCancellationJob(private val viewModel: DriveViewModel) {

    suspend fun run(): Drive? {
        // With no active ride id, nothing is cancelled and null is returned.
        val activeRideId = viewModel.currentState.drive.activeRideId ?: return null
        val cancellationEssentials = Pair(activeRideId, CancellationReason("", "PASSENGER_DID_NOT_SHOW_UP"))
        return viewModel.cancelRideUseCase.execute(cancellationEssentials)
    }

}
