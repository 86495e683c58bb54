package dto

import com.google.gson.annotations.SerializedName
import taxi.tap30.driver.core.entity.FaqCategory
import taxi.tap30.driver.core.entity.FaqRating

/** Data of GET v2/faq; the app Gson's FAQ adapter reads each node's subtype. */
data class FaqCategoriesDto(@SerializedName("faqCategories") val faqCategories: List<FaqCategory>)

/** Data of GET v2/faq/{id}/rate; rating is null before the driver rates. */
data class FaqAnswerUserRateDto(@SerializedName("rating") val rating: FaqRating?)

/** Body of POST v2/faq/{id}/rate. */
data class RateFaqAnswerRequestDto(@SerializedName("rating") val rating: FaqRating)

/** Body of POST v2/ticket. */
data class SendTicketRequestDto(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("rideId") val rideId: Int?
)

/** Data of GET v2/ticket/active/count. */
data class ActiveTicketsCountDto(@SerializedName("count") val count: Int)

/** Data of GET v2/ticket. */
data class TicketListDto(@SerializedName("tickets") val tickets: List<TicketDto>)

/** date is epoch milliseconds. */
data class TicketDto(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("status") val status: String,
    @SerializedName("date") val date: Long
)

/** Data of GET v2/ticket/{id}. */
data class TicketDetailResponseDto(@SerializedName("ticketDetail") val ticketDetail: TicketDetailDto)

data class TicketDetailDto(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("status") val status: String,
    @SerializedName("messages") val messages: List<TicketMessageDto>
)

data class TicketMessageDto(
    @SerializedName("text") val text: String,
    @SerializedName("isFromSupport") val isFromSupport: Boolean,
    @SerializedName("date") val date: Long
)
