/*
 * Runs the drive-change listening body on the view model's background dispatcher and suspends
 * until that body returns.
 */
package app.drive.inride

import kotlinx.coroutines.withContext

class ListenToDriveChangesJob(private val viewModel: DriveViewModel) {

    suspend fun run() {
        withContext(viewModel.bgDispatcher()) {
            listenToDriveChangesBody(viewModel)
        }
    }

}
