package data

import app.data.repository.MessageRepository
import app.driver.data.DeletedMessageHandler
import app.driver.data.MessageEventSource
import io.reactivex.Observable
import io.reactivex.Single
import taxi.tap30.api.DriverApi
import taxi.tap30.driver.core.entity.CondensedMessage
import taxi.tap30.driver.core.entity.Message
import taxi.tap30.driver.core.entity.MessageCategory
import taxi.tap30.driver.core.entity.MessageEvent
import taxi.tap30.driver.core.entity.TimeEpoch
import taxi.tap30.driver.core.entity.UnreadMessageData

/**
 * The driver's inbox. The unread count is kept until a call asks to invalidate it, or until a
 * message is opened (the server marks it read) or deleted; deletions are announced on [messageEvents].
 */
class MessageRepositoryImpl(private val driverApi: DriverApi, private val messageEventSource: MessageEventSource) : MessageRepository {

    @Volatile
    private var unreadMessageData: UnreadMessageData? = null

    /** [pageSpecification] is the id of the last message already listed, empty for the first page. */
    override fun getMessageList(category: MessageCategory, pageSpecification: String): Single<List<CondensedMessage>> =
        driverApi.getInboxMessages(category.id, pageSpecification).map { response ->
            response.data.messages.map { CondensedMessage(it.id, it.title, it.summary, TimeEpoch(it.date), it.isRead) }
        }

    override fun getMessageDetails(messageId: String, category: MessageCategory): Single<Message> =
        driverApi.getInboxMessage(category.id, messageId).map {
            unreadMessageData = null
            Message(it.data.id, it.data.title, it.data.body, TimeEpoch(it.data.date), it.data.imageUrl)
        }

    override fun getUnreadCount(invalidate: Boolean): Single<UnreadMessageData> = Single.defer {
        val cached = unreadMessageData
        if (!invalidate && cached != null) {
            Single.just(cached)
        } else {
            driverApi.getUnreadMessages().map { UnreadMessageData(it.data.unreadCount) }.doOnSuccess { unreadMessageData = it }
        }
    }

    override fun deleteMessage(messageId: String): Single<Unit> =
        driverApi.deleteInboxMessage(messageId).doOnSuccess {
            unreadMessageData = null
            DeletedMessageHandler<Any>(messageEventSource, messageId).accept(it)
        }.map { Unit }

    override fun messageEvents(): Observable<MessageEvent> = messageEventSource.events.toObservable()
}
