package app.driver.data;

import android.media.MediaPlayer;

/**
 * Starts playback once asynchronous preparation has finished.
 */
public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayer playerService;

    public AudioPreparedListener(AudioPlayer audioPlayer) {
        this.playerService = audioPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // start is only valid after preparation, hence it is called here.
        this.playerService.mediaPlayer.start();
    }
}
