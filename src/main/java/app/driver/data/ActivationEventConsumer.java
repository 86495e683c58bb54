/*
 * RxJava consumer that turns each incoming ActivationDto into an ACTIVATED event on the
 * repository's activationStatusEvents. The DTO's contents are never read.
 */
package app.driver.data;

import dto.ActivationDto;
import io.reactivex.functions.Consumer;
import state.ActivationStatus;

public final class ActivationEventConsumer<T> implements Consumer<ActivationDto> {
    public final data.DriverRepositoryImpl repository;

    public ActivationEventConsumer(data.DriverRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public final void accept(ActivationDto activationDto) {
        this.repository.activationStatusEvents.send(ActivationStatus.ACTIVATED);
    }
}
