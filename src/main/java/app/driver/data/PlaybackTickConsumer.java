package app.driver.data;

import io.reactivex.functions.Consumer;

/**
 * Each emission triggers onTick, and the emitted value is ignored.
 */
public final class PlaybackTickConsumer<T> implements Consumer<Long> {
    public final AudioPlayer audioPlayer;

    public PlaybackTickConsumer(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public final void accept(Long tick) {
        this.audioPlayer.onTick();
    }
}
