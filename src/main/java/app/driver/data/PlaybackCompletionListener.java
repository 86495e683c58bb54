/*
 * When a track finishes, removes the finished head of AudioPlayer's queue, resets the shared
 * MediaPlayer and asks for the next item.
 */
package app.driver.data;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayer audioPlayer;

    public PlaybackCompletionListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Locks on the queue so the emptiness check and the removal happen together. An empty
        // queue is left as it is.
        synchronized (this.audioPlayer.queue) {
            if (!this.audioPlayer.queue.isEmpty()) {
                this.audioPlayer.queue.remove(0);
            }
        }
        // reset returns the MediaPlayer to its idle state, which Android requires before a new
        // data source can be set.
        this.audioPlayer.mediaPlayer.reset();
        this.audioPlayer.playNext();
    }
}
