package app.drive.inride

import kotlinx.coroutines.withContext

/**
 * Hands every drive the repository publishes to the view model on the UI dispatcher; a null (no
 * drive known) is skipped. Runs until the calling coroutine is cancelled.
 */
suspend fun listenToDriveChangesBody(vm: DriveViewModel) {
    val updates = vm.driveRepository.getActiveDriveUpdates().subscribe()
    try {
        for (drive in updates) {
            drive ?: continue
            withContext(vm.uiDispatcher()) { vm.onDriveChanged(drive) }
        }
    } finally {
        updates.cancel()
    }
}
