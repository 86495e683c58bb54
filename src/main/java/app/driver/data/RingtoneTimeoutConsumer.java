package app.driver.data;

import io.reactivex.functions.Consumer;

/**
 * Each emission triggers onRingtoneTimeout, and the emitted value is ignored.
 */
public final class RingtoneTimeoutConsumer<T> implements Consumer<Long> {
    public final AudioPlayer audioPlayer;

    public RingtoneTimeoutConsumer(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public final void accept(Long tick) {
        this.audioPlayer.onRingtoneTimeout();
    }
}
