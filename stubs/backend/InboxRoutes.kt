// Stand-in for the inbox endpoints: the driver's messages by category, read once opened, gone once deleted.
package backend

import dto.CondensedMessageDto
import dto.MessageDto
import dto.MessagesDto
import dto.UnreadMessagesDto

/** A message of category [categoryId]; [date] is epoch milliseconds. */
class InboxMessageRecord(
    val id: String,
    val categoryId: String,
    val title: String,
    val body: String,
    val date: Long,
    val imageUrl: String? = null,
    var isRead: Boolean = false
)

object InboxRoutes : Routes {

    const val PAGE_SIZE = 10

    private const val SUMMARY_LENGTH = 80

    override fun register(router: Router) {
        router.get("/v2/inbox/unread") { call -> ok(UnreadMessagesDto(call.state.inboxMessages.count { !it.isRead })) }

        // Newest first; a page starts after the message whose id it names.
        router.get("/v2/inbox/category/{categoryId}") { call ->
            val messages = call.state.inboxMessages.filter { it.categoryId == call.param("categoryId") }.sortedByDescending { it.date }
            val after = call.query("page").orEmpty()
            val start = if (after.isEmpty()) 0 else messages.indexOfFirst { it.id == after } + 1
            if (start == 0 && after.isNotEmpty()) throw ApiFailure(400, "BAD_REQUEST", "No message $after")
            ok(MessagesDto(messages.drop(start).take(PAGE_SIZE).map {
                CondensedMessageDto(it.id, it.title, it.body.take(SUMMARY_LENGTH), it.date, it.isRead)
            }))
        }

        router.get("/v2/inbox/category/{categoryId}/{messageId}") { call ->
            val message = call.state.inboxMessages.find { it.id == call.param("messageId") && it.categoryId == call.param("categoryId") }
                ?: throw ApiFailure(404, "NOT_FOUND", "No message ${call.param("messageId")}")
            message.isRead = true
            ok(MessageDto(message.id, message.title, message.body, message.date, message.imageUrl))
        }

        router.delete("/v2/inbox/message/{messageId}") { call ->
            if (!call.state.inboxMessages.removeAll { it.id == call.param("messageId") }) {
                throw ApiFailure(404, "NOT_FOUND", "No message ${call.param("messageId")}")
            }
            ok()
        }
    }
}
