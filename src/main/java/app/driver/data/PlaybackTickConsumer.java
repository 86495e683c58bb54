package app.driver.data;

import io.reactivex.functions.Consumer;

/**
 * Each emission triggers onTick, and the emitted value is ignored.
 */
public final class PlaybackTickConsumer<T> implements Consumer<Long> {
    public final AudioPlayer playerService;

    public PlaybackTickConsumer(AudioPlayer audioPlayer) {
        this.playerService = audioPlayer;
    }

    @Override
    public final void accept(Long l) {
        this.playerService.onTick();
    }
}
