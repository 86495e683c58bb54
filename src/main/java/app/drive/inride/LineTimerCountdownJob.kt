/*
 * Counts down a line timer once per second. On each tick it publishes a visible
 * LineTimerVisibility with the remaining seconds and the active ride sequence number. It calls the
 * callback after the last tick's delay.
 */
package app.drive.inride

import kotlinx.coroutines.delay
import taxi.tap30.driver.core.entity.getActiveRideSequenceNumber

class LineTimerCountdownJob(
    private val viewModel: DriveViewModel,
    private val countdownSeconds: Int,
    private val onCountdownFinished: () -> Unit
) {

    suspend fun run() {
        repeat(countdownSeconds) {
            viewModel.lineTimerVisibilityLiveData.value =
                LineTimerVisibility(
                    visible = true,
                    remainingSeconds = countdownSeconds - it,
                    activeRideSequenceNumber = viewModel.drive.getActiveRideSequenceNumber()
                )

            delay(1000)
            // This fires after the final one-second delay. For example, with countdownSeconds 3
            // the published values are 3, 2, 1 and the callback runs about three seconds in. A
            // count of zero or less publishes nothing and never calls it.
            if (countdownSeconds - 1 == it) {
                onCountdownFinished()
            }
        }
    }

}
