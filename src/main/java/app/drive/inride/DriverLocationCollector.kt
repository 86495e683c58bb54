/*
 * Iterates the repository's location-change updates and switches to the view model's UI dispatcher
 * for each one. There it runs an update job that writes the location to LiveData.
 */
package app.drive.inride

import kotlinx.coroutines.withContext

class DriverLocationCollector(private val viewModel: DriveViewModel) {

    suspend fun run() {
        for (updatedDriverLocation in viewModel.locationRepository.getLocationChangesUpdate()) {
            withContext(viewModel.uiDispatcher()) {
                DriverLocationUpdateJob(updatedDriverLocation, viewModel).run()
            }
        }
    }

}
