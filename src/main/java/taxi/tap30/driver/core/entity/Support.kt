package taxi.tap30.driver.core.entity

/**
 * Which FAQ set to load.
 */
data class FaqTag(val name: String)

/**
 * A node of the FAQ tree: a section holding more nodes, or a question with its answer.
 */
sealed class FaqCategory {
    abstract val id: String
    abstract val title: String

    data class Section(
        override val id: String,
        override val title: String,
        val children: List<FaqCategory>
    ) : FaqCategory()

    data class Question(
        override val id: String,
        override val title: String,
        val answer: String
    ) : FaqCategory()
}

enum class FaqRating {
    USEFUL,
    NOT_USEFUL
}

/**
 * The driver's rating of an answer; null before rating.
 */
data class FaqAnswerUserRate(val rating: FaqRating?)

data class Ticket(
    val id: String,
    val title: String,
    val status: String,
    val date: TimeEpoch
)

/**
 * A new ticket: its text, and the ride it is about if any.
 */
data class TicketBriefInfo(
    val title: String,
    val description: String,
    val rideId: Int?
)

data class TicketDetail(
    val id: String,
    val title: String,
    val status: String,
    val messages: List<TicketMessage>
)

data class TicketMessage(
    val text: String,
    val isFromSupport: Boolean,
    val date: TimeEpoch
)

/**
 * A tutorial course and its videos.
 */
data class Course(
    val id: String,
    val title: String,
    val videos: List<TutorialVideo>
)

data class TutorialVideo(
    val id: String,
    val title: String,
    val url: String,
    val isSeen: Boolean
)
