/*
 * Serves support: FAQ categories by tag, answer ratings read and sent by String id, and tickets
 * sent, counted, listed and opened by id.
 */
package app.data.repository;

import io.reactivex.Single;

import java.util.List;

import taxi.tap30.driver.core.entity.FaqAnswerUserRate;
import taxi.tap30.driver.core.entity.FaqCategory;
import taxi.tap30.driver.core.entity.FaqRating;
import taxi.tap30.driver.core.entity.FaqTag;
import taxi.tap30.driver.core.entity.Ticket;
import taxi.tap30.driver.core.entity.TicketBriefInfo;
import taxi.tap30.driver.core.entity.TicketDetail;
import io.reactivex.Completable;

public interface SupportTicketRepository {
    Single<List<FaqCategory>> getFaqCategories(FaqTag tag);

    Completable sendTicket(TicketBriefInfo ticket);

    Single<Integer> getActiveTicketsCount();

    /**
     * Pages by an offset and a per-page size rather than by a page number.
     */
    Single<List<Ticket>> getTickets(int offset, int perPage);

    Single<TicketDetail> getTicketDetailById(String id);

    Single<FaqAnswerUserRate> getFaqRating(String id);

    Completable rateFaqAnswer(String id, FaqRating faqRating);

}
