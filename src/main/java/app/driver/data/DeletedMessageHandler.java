/*
 * Consumer for a delete response: it sends a DeletedMessage event with the stored messageId to
 * MessageEventSource's events and ignores the response body.
 */
package app.driver.data;

import dto.ResponseDto;
import io.reactivex.functions.Consumer;
import taxi.tap30.driver.core.entity.MessageEvent;

public final class DeletedMessageHandler<T> implements Consumer {
    public final MessageEventSource messageSource;
    public final String messageId;

    public DeletedMessageHandler(MessageEventSource messageSource, String messageId) {
        this.messageSource = messageSource;
        this.messageId = messageId;
    }

    @Override
    public void accept(Object o) {
        accept((ResponseDto) o);
    }

    public final void accept(ResponseDto<Object> response) {
        this.messageSource.events.send(new MessageEvent.DeletedMessage(this.messageId));
    }
}
