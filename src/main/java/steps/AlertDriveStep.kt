package steps

import app.data.repository.RideSoundPlayer
import step.DriveStep
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.RideStatus
import taxi.tap30.driver.R

/**
 * Voices what changed in the same drive: a passenger added, a ride cancelled, or every ride
 * cancelled (the drive itself). Always lets the later steps run.
 */
class AlertDriveStep(private val soundPlayer: RideSoundPlayer) : DriveStep {

    override fun execute(previous: Drive?, current: Drive?): Boolean {
        if (previous == null || current == null || previous.id != current.id) return true

        if (current.rides.size > previous.rides.size) {
            soundPlayer.playPassengerAddedSound(R.raw.passenger_added_female)
        }

        // Rides that were known and not cancelled before this poll.
        val newlyCancelled = current.rides.withIndex().filter { (_, ride) ->
            val before = previous.rides.firstOrNull { it.id == ride.id }?.status
            ride.status == RideStatus.CANCELED && before != null && before != RideStatus.CANCELED
        }
        if (newlyCancelled.isNotEmpty()) {
            if (current.rides.all { it.status == RideStatus.CANCELED }) {
                soundPlayer.playDriveCancelledSound()
            } else {
                newlyCancelled.forEach { (index, _) ->
                    soundPlayer.playRideCancelledSound(
                        if (index == 0) R.raw.first_ride_cancelled_female else R.raw.second_ride_cancelled_female
                    )
                }
            }
        }
        return true
    }
}
