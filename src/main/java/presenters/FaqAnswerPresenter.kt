/*
 * Shows the driver's current rating of one answer on each attach and sends a new one, through
 * ScreenPresenter's load and run.
 */
package presenters

import app.data.repository.SupportTicketRepository
import errors.ErrorParser
import taxi.tap30.driver.core.entity.FaqRating
import taxi.tap30.driver.ui.controller.FaqAnswerController

/**
 * Reads and sends the driver's rating of the answer [id].
 */
class FaqAnswerPresenter(
    private val id: String,
    private val supportTicketRepository: SupportTicketRepository,
    errorParser: ErrorParser
) : ScreenPresenter<FaqAnswerController>(errorParser) {

    override fun onViewAttached(view: FaqAnswerController) {
        super.onViewAttached(view)
        load(supportTicketRepository.getFaqRating(id)) { showRating(it.rating) }
    }

    fun rate(rating: FaqRating) {
        // The new rating appears only once the server accepts it; a failure goes to showError
        // instead.
        run(supportTicketRepository.rateFaqAnswer(id, rating)) { showRating(rating) }
    }
}
