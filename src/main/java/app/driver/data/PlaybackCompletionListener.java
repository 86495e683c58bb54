package app.driver.data;

import android.media.MediaPlayer;

import kotlin.Unit;

/**
 * Drops the finished clip from the queue head, then plays the next one.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayer playerService;

    public PlaybackCompletionListener(AudioPlayer audioPlayer) {
        this.playerService = audioPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // The lock is held on the shared queue. The empty check avoids an index error when the
        // queue is already drained.
        synchronized (this.playerService.queue) {
            if (!this.playerService.queue.isEmpty()) {
                this.playerService.queue.remove(0);
            }
            Unit unit = Unit.INSTANCE;
        }
        // Returns the player to its idle state so the next source can be set.
        this.playerService.mediaPlayer.reset();
        this.playerService.playNext();
    }
}
