/*
 * Forwards FAQ and ticket calls to the support API and unwraps each response's data into core
 * entities. Ratings and counts are pulled out of the response, and tickets and ticket details go
 * through their mappers. Nothing is cached, so every subscription makes a new request.
 */
package data

import app.data.repository.SupportTicketRepository
import app.driver.data.TicketDetailMapper
import app.driver.data.TicketsMapper
import dto.RateFaqAnswerRequestDto
import dto.SendTicketRequestDto
import io.reactivex.Completable
import io.reactivex.Single
import taxi.tap30.api.SupportApi
import taxi.tap30.driver.core.entity.FaqAnswerUserRate
import taxi.tap30.driver.core.entity.FaqCategory
import taxi.tap30.driver.core.entity.FaqRating
import taxi.tap30.driver.core.entity.FaqTag
import taxi.tap30.driver.core.entity.Ticket
import taxi.tap30.driver.core.entity.TicketBriefInfo
import taxi.tap30.driver.core.entity.TicketDetail

/** FAQ and support tickets from the server. */
class SupportRepositoryImpl(private val supportApi: SupportApi) : SupportTicketRepository {

    /**
     * The tag is sent by its name, and the server's categories are returned as they come.
     */
    override fun getFaqCategories(tag: FaqTag): Single<List<FaqCategory>> =
        supportApi.getFaqCategories(tag.name).map { it.data.faqCategories }

    /**
     * Title, description and ride id are all that is sent, and completion means the server
     * accepted the ticket.
     */
    override fun sendTicket(ticket: TicketBriefInfo): Completable =
        supportApi.sendTicket(SendTicketRequestDto(ticket.title, ticket.description, ticket.rideId))

    /**
     * Returns only the count field of the response.
     */
    override fun getActiveTicketsCount(): Single<Int> = supportApi.getActiveTicketsCount().map { it.data.count }

    /** TicketsMapper.INSTANCE is a raw type, so its list comes back unchecked. */
    @Suppress("UNCHECKED_CAST")
    override fun getTickets(offset: Int, perPage: Int): Single<List<Ticket>> =
        supportApi.getTickets(offset, perPage).map { TicketsMapper.INSTANCE.apply(it) as List<Ticket> }

    /**
     * The whole detail response is handed to TicketDetailMapper.
     */
    override fun getTicketDetailById(id: String): Single<TicketDetail> =
        supportApi.getTicketDetail(id).map { TicketDetailMapper.INSTANCE.apply(it) }

    /**
     * Wraps the server's rating value for this FAQ answer.
     */
    override fun getFaqRating(id: String): Single<FaqAnswerUserRate> = supportApi.getFaqRating(id).map { FaqAnswerUserRate(it.data.rating) }

    /**
     * Sends the rating as a request body, with the answer id in the call.
     */
    override fun rateFaqAnswer(id: String, faqRating: FaqRating): Completable = supportApi.rateFaqAnswer(id, RateFaqAnswerRequestDto(faqRating))
}
