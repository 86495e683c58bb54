package taxi.tap30.driver.core.entity

/**
 * A group of inbox messages; id is what the server takes.
 */
data class MessageCategory(
    val id: String,
    val title: String
)

/**
 * A message as listed, without its body.
 */
data class CondensedMessage(
    val id: String,
    val title: String,
    val summary: String,
    val date: TimeEpoch,
    val isRead: Boolean
)

data class Message(
    val id: String,
    val title: String,
    val body: String,
    val date: TimeEpoch,
    val imageUrl: String?
)

data class UnreadMessageData(val unreadCount: Int)

/**
 * Changes to the inbox that listeners react to.
 */
sealed class MessageEvent {
    data class DeletedMessage(val messageId: String) : MessageEvent()
}
