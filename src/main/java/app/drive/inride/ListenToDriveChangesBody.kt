package app.drive.inride

import kotlinx.coroutines.withContext

/**
 * Hands every drive the repository publishes to the view model on the UI dispatcher; a null (no
 * drive known) is skipped. Runs until the calling coroutine is cancelled.
 */
suspend fun listenToDriveChangesBody(viewModel: DriveViewModel) {
    val updates = viewModel.driveRepository.getActiveDriveUpdates().subscribe()
    try {
        for (drive in updates) {
            drive ?: continue
            withContext(viewModel.uiDispatcher()) { viewModel.onDriveChanged(drive) }
        }
    } finally {
        updates.cancel()
    }
}
