/*
 * Queues three voice prompts on SoundPlayerImpl over one MediaPlayer and steps the main looper to
 * check they play one after another, in call order. The male-voice files are chosen because of the
 * setting, although female ids are passed. Preferences.init runs when the application is fetched,
 * before UserSettingsStoreImpl is built.
 */
package data

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.os.Vibrator
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import prefs.Preferences
import taxi.tap30.driver.R

/** Ride voice prompts queued on the sound player. */
@RunWith(RobolectricTestRunner::class)
class RideSoundQueueTest {

    private val app = RuntimeEnvironment.getApplication().also { Preferences.init(it) }

    private fun source(rawId: Int) = DataSource.toDataSource(app, Uri.parse("android.resource://${app.packageName}/$rawId"))

    @Test
    fun promptsPlayOneAfterAnotherInTheChosenVoice() {
        val settings = UserSettingsStoreImpl().apply { setMaleVoiceCommand(true) }
        val mediaPlayer = MediaPlayer()
        val player = SoundPlayerImpl(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator, settings, mediaPlayer, app)
        val expected = listOf(R.raw.passenger_added_male, R.raw.first_ride_cancelled_male, R.raw.drive_cancelled_male)
        // Each expected file is registered with ShadowMediaPlayer with a 100 ms duration and no
        // preparation delay, so it can be prepared and it completes after 100 ms of looper time.
        expected.forEach { ShadowMediaPlayer.addMediaInfo(source(it), ShadowMediaPlayer.MediaInfo(100, 0)) }

        player.playPassengerAddedSound(R.raw.passenger_added_female)
        player.playRideCancelledSound(R.raw.first_ride_cancelled_female)
        player.playDriveCancelledSound()

        // Each round idles so the next prompt starts and records its data source. It then moves
        // the clock 100 ms so that prompt completes and the queue moves on.
        val played = (1..3).map {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(mediaPlayer).dataSource.also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        }
        assertEquals(expected.map(::source), played)
        // After the third prompt completes, the player is left in IDLE.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(mediaPlayer).state)
    }
}
