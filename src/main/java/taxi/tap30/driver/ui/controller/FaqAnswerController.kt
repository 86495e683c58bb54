/*
 * Shows one FAQ question's title and answer, both taken from its arguments. Two buttons send a
 * USEFUL or NOT_USEFUL rating to a FaqAnswerPresenter. The presenter is bound after the buttons
 * are set up, through a loader and a factory that needs the question id. showRating then swaps the
 * buttons for a disabled "rated" label once a rating exists.
 */
package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.View
import app.ui.bindings.FaqAnswerPresenterLoader
import factories.PresenterFactory
import presenters.FaqAnswerPresenter
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.FaqCategory
import taxi.tap30.driver.core.entity.FaqRating

/**
 * One FAQ answer, with the driver's "useful / not useful" rating of it.
 */
class FaqAnswerController(args: Bundle) : ScreenController(args) {

    override val layoutId = R.layout.controller_list_screen

    /**
     * Stays null until binding supplies a presenter; until then the ?. calls make button taps do
     * nothing.
     */
    @JvmField
    var presenter: FaqAnswerPresenter? = null

    override fun onViewCreated(view: View) {
        text(R.id.screen_title, args.getString(TITLE))
        text(R.id.screen_text, args.getString(ANSWER))
        button(R.id.screen_button, string(R.string.faq_answer_screen_useful)) { presenter?.rate(FaqRating.USEFUL) }
        button(R.id.screen_secondary_button, string(R.string.faq_answer_screen_not_useful)) { presenter?.rate(FaqRating.NOT_USEFUL) }
        bindPresenter(this, FaqAnswerPresenterLoader(), PresenterFactory {
            FaqAnswerPresenter(args.getString(ID)!!, component.supportTicketRepository(), component.errorParser())
        })
    }

    /**
     * A rated answer shows that the rating is in and asks no more.
     */
    fun showRating(rating: FaqRating?) {
        // A null rating leaves both buttons active, so the driver can still rate.
        if (rating != null) {
            text(R.id.screen_button, string(R.string.faq_answer_screen_rated)).isEnabled = false
            // view!! assumes showRating runs only while the view exists.
            view!!.findViewById<View>(R.id.screen_secondary_button)!!.visibility = View.GONE
        }
    }

    companion object {
        private const val ID = "id"
        private const val TITLE = "title"
        private const val ANSWER = "answer"

        fun create(question: FaqCategory.Question) = FaqAnswerController(Bundle().apply {
            putString(ID, question.id)
            putString(TITLE, question.title)
            putString(ANSWER, question.answer)
        })
    }
}
