package polling

import taxi.tap30.driver.core.entity.DriverStatus

/** Keeps the active drive up to date from the server while the driver is driving. */
interface DrivePollService {

    /**
     * Polls while the status is driving; any other status stops polling.
     */
    fun updateWithStatus(status: DriverStatus)
}
