/*
 * Starts playback on AudioPlayer's shared MediaPlayer once preparation finishes; the player passed
 * to the callback is not used.
 */
package app.driver.data;

import android.media.MediaPlayer;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayer audioPlayer;

    public AudioPreparedListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.audioPlayer.mediaPlayer.start();
    }
}
