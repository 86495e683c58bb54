package steps

import step.DriveStep
import taxi.tap30.driver.core.entity.Drive

/** First step: lets a poll through only when the drive differs from the previous one. */
class BasicDriveStep : DriveStep {

    override fun execute(previous: Drive?, current: Drive?): Boolean = previous != current
}
