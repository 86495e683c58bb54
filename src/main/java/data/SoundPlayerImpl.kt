package data

import android.content.Context
import android.media.MediaPlayer
import android.os.Vibrator
import app.data.repository.RideSoundPlayer
import app.data.repository.UserSettingsStore
import app.driver.data.AudioPlayer
import taxi.tap30.driver.R

/**
 * [RideSoundPlayer] that queues the ride voice prompts; a prompt given in either voice plays in
 * the voice the settings choose.
 */
class SoundPlayerImpl(
    private val vibrator: Vibrator,
    private val userSettingsStore: UserSettingsStore,
    mediaPlayer: MediaPlayer,
    context: Context
) : RideSoundPlayer {

    private val audioPlayer = AudioPlayer(context, mediaPlayer)

    /** Female and male raw ids of each prompt. */
    private val voices = listOf(
        R.raw.destination_1_female to R.raw.destination_1_male,
        R.raw.destination_2_female to R.raw.destination_2_male,
        R.raw.drive_cancelled_female to R.raw.drive_cancelled_male,
        R.raw.first_ride_cancelled_female to R.raw.first_ride_cancelled_male,
        R.raw.passenger_added_female to R.raw.passenger_added_male,
        R.raw.second_ride_cancelled_female to R.raw.second_ride_cancelled_male
    )

    /** Queues the prompt when voice commands are on. */
    private fun playVoice(resourceId: Int) {
        if (!userSettingsStore.isVoiceCommandEnable) return
        val voice = voices.firstOrNull { resourceId == it.first || resourceId == it.second }
        audioPlayer.play(voice?.let { if (userSettingsStore.isMaleVoiceCommand) it.second else it.first } ?: resourceId)
    }

    override fun playDriveDestinationSound(resourceId: Int) = playVoice(resourceId)

    override fun playPassengerAddedSound(resourceId: Int) = playVoice(resourceId)

    override fun playRideCancelledSound(resourceId: Int) = playVoice(resourceId)

    override fun playDriveCancelledSound() = playVoice(R.raw.drive_cancelled_female)

    /** Rings for [ringtoneTimeout] milliseconds. */
    override fun startRingtone(ringtoneTimeout: Long) = audioPlayer.startRingtone(ringtoneTimeout)

    override fun stopRingtone(removeTimeout: Boolean) = audioPlayer.stopRingtone(removeTimeout)

    /** Vibrates for [proposalTimeout] milliseconds when vibration is on. */
    override fun startVibrate(proposalTimeout: Long) {
        if (userSettingsStore.isEnableVibrate) {
            vibrator.vibrate(proposalTimeout)
        }
    }

    override fun stopVibrate() = vibrator.cancel()
}
