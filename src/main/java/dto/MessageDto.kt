package dto

import com.google.gson.annotations.SerializedName

/** Data of GET v2/inbox/{categoryId}: one page of a category, newest first. */
data class MessagesDto(@SerializedName("messages") val messages: List<CondensedMessageDto>)

/** A listed message; date is epoch milliseconds. */
data class CondensedMessageDto(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("summary") val summary: String,
    @SerializedName("date") val date: Long,
    @SerializedName("isRead") val isRead: Boolean
)

/** Data of GET v2/inbox/{categoryId}/{messageId}; date is epoch milliseconds. */
data class MessageDto(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("body") val body: String,
    @SerializedName("date") val date: Long,
    @SerializedName("imageUrl") val imageUrl: String?
)

/** Data of GET v2/inbox/unread. */
data class UnreadMessagesDto(@SerializedName("unreadCount") val unreadCount: Int)
