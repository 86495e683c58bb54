package step

import taxi.tap30.driver.core.entity.Drive

/** One step of the drive poll: sees the previous and the newly polled drive. */
interface DriveStep {

    /**
     * Returns false to stop the steps after this one for this poll.
     */
    fun execute(previous: Drive?, current: Drive?): Boolean
}
