/*
 * Runs the driver-location collector on the view model's background dispatcher. The collector
 * itself switches to the UI dispatcher for each update.
 */
package app.drive.inride

import kotlinx.coroutines.withContext

class ListenToDriverLocationJob(private val viewModel: DriveViewModel) {

    suspend fun run() {
        withContext(viewModel.bgDispatcher()) {
            DriverLocationCollector(viewModel).run()
        }
    }

}
