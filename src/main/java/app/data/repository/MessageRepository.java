/*
 * Serves driver messages: a category and page specification give a list of condensed messages,
 * details need both id and category, and events stream as an Observable.
 */
package app.data.repository;

import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;

import taxi.tap30.driver.core.entity.CondensedMessage;
import taxi.tap30.driver.core.entity.Message;
import taxi.tap30.driver.core.entity.MessageCategory;
import taxi.tap30.driver.core.entity.MessageEvent;
import taxi.tap30.driver.core.entity.UnreadMessageData;
import io.reactivex.Observable;

public interface MessageRepository {
    Single<List<CondensedMessage>> getMessageList(MessageCategory category, String pageSpecification);

    Single<Message> getMessageDetails(String messageId, MessageCategory category);

    Single<UnreadMessageData> getUnreadCount(boolean invalidate);

    /**
     * Returns a Single of Unit rather than a Completable, so a successful delete still emits one
     * item.
     */
    Single<Unit> deleteMessage(String messageId);

    Observable<MessageEvent> messageEvents();

}
