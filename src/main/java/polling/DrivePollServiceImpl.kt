package polling

import android.content.Context
import app.data.repository.AppUpdateRepository
import app.data.repository.DriveRepository
import app.data.repository.DriverRepository
import app.data.repository.DriverStatusStore
import app.data.repository.RideRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import microservice.MicroService
import step.DriveStep
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.isComplete

class DrivePollServiceImpl(
    private val context: Context,
    private val steps: ArrayList<DriveStep>,
    private val driveRepository: DriveRepository,
    private val driverRepository: DriverRepository,
    private val rideRepository: RideRepository,
    private val appUpdateRepository: AppUpdateRepository,
    private val driverStatusStore: DriverStatusStore
) : MicroService(), DrivePollService {

    /** The drive seen by the last poll; null before the first one. */
    private var lastDrive: Drive? = null

    override fun updateWithStatus(status: DriverStatus) {
        if (status is DriverStatus.Online.Driving) start() else stop()
    }

    /**
     * Asks for the active drive, then waits the repository's polling frequency; a failed request
     * is logged and retried after the same wait. Once the drive is over (none active, or every ride
     * ended) the driver's status becomes what the server's start-up data says. When none is active
     * while the published drive is still open, the server ended it: that drive is asked for by its id,
     * so its cancelled rides are seen. An answer is dropped when another drive was published while it
     * was out (the in-ride screen's own update): it is older.
     */
    override fun onStart() {
        lastDrive = null
        launch {
            while (isActive) {
                val published = driveRepository.getActiveDriveUpdates().value
                runCatching {
                    driveRepository.getActiveDrive() ?: published?.takeUnless { it.isComplete() }?.let { driveRepository.getDrive(it.id) }
                }
                    .takeIf { driveRepository.getActiveDriveUpdates().value == published }
                    ?.onSuccess { onDrivePolled(it) }
                    ?.mapCatching { drive ->
                        if (drive == null || drive.isComplete()) {
                            val data = withContext(Dispatchers.IO) { appUpdateRepository.getInitialData().blockingGet() }
                            driverStatusStore.updateStatus(data.driverStatus)
                        }
                    }
                    ?.onFailure { it.printStackTrace() }
                delay(driveRepository.getDrivePollingFrequencyMillis())
            }
        }
    }

    override fun onStop() {
    }

    /**
     * Runs the steps in order on the change from the last polled drive. A step that returns false
     * ends the run; the drive reaches the repository only when every step has passed it on.
     */
    fun onDrivePolled(drive: Drive?) {
        val previous = lastDrive
        lastDrive = drive
        for (step in steps) {
            if (!step.execute(previous, drive)) return
        }
        driveRepository.updateActiveDrive(drive)
    }
}
