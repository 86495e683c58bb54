package app.driver.data;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Plays raw sounds one after another on one MediaPlayer, and the ringtone until a timeout.
 */
public final class AudioPlayer {
    public final Context context;
    public final MediaPlayer mediaPlayer;
    /**
     * Raw resource ids waiting to play; the head is the one playing.
     */
    public final List<Integer> queue = new ArrayList<>();
    public Ringtone ringtone;
    public Disposable ringtoneTimeout;

    public AudioPlayer(Context context, MediaPlayer mediaPlayer) {
        this.context = context;
        this.mediaPlayer = mediaPlayer;
        mediaPlayer.setOnPreparedListener(new AudioPreparedListener(this));
        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
    }

    /**
     * Queues a raw sound; it starts at once when nothing else is queued.
     */
    public final void play(int rawResId) {
        boolean idle;
        synchronized (this.queue) {
            idle = this.queue.isEmpty();
            this.queue.add(rawResId);
        }
        if (idle) {
            playNext();
        }
    }

    /**
     * Prepares the queue head; AudioPreparedListener starts it once prepared.
     */
    public final void playNext() {
        int rawResId;
        synchronized (this.queue) {
            if (this.queue.isEmpty()) {
                return;
            }
            rawResId = this.queue.get(0);
        }
        try {
            this.mediaPlayer.setDataSource(this.context, Uri.parse("android.resource://" + this.context.getPackageName() + "/" + rawResId));
            this.mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // A sound that cannot be read is skipped like a finished one.
            new PlaybackCompletionListener(this).onCompletion(this.mediaPlayer);
        }
    }

    /**
     * Rings the default ringtone; RingtoneTimeoutConsumer stops it after timeoutMillis.
     */
    public final void startRingtone(long timeoutMillis) {
        stopRingtone(true);
        this.ringtone = RingtoneManager.getRingtone(this.context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        if (this.ringtone != null) {
            this.ringtone.play();
        }
        this.ringtoneTimeout = Observable.timer(timeoutMillis, TimeUnit.MILLISECONDS).subscribe(new RingtoneTimeoutConsumer<>(this));
    }

    /**
     * The ringtone timeout has passed.
     */
    public final void onRingtoneTimeout() {
        stopRingtone(false);
    }

    /**
     * Stops the ringtone; removeTimeout also cancels the pending timeout.
     */
    public final void stopRingtone(boolean removeTimeout) {
        if (this.ringtone != null) {
            this.ringtone.stop();
            this.ringtone = null;
        }
        if (removeTimeout && this.ringtoneTimeout != null) {
            this.ringtoneTimeout.dispose();
            this.ringtoneTimeout = null;
        }
    }
}
