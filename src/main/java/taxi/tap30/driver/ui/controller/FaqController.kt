package taxi.tap30.driver.ui.controller

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.FaqCategory
import taxi.tap30.driver.core.entity.FaqTag

/**
 * The FAQ of one part of the app (its tag): sections open their questions, a question its
 * answer; "call support" dials the support line, and a new support ticket opens below the list.
 */
class FaqController(args: Bundle) : ScreenController(args) {

    override val layoutId = R.layout.controller_list_screen

    private val tag get() = FaqTag(args.getString(TAG)!!)

    override fun onViewCreated(view: View) {
        text(R.id.screen_title, string(R.string.faq_screen_title))
        text(R.id.screen_button, string(R.string.faq_screen_call))
        button(R.id.screen_secondary_button, string(R.string.new_ticket_screen_title)) { push(NewTicketController()) }
        load(component.supportTicketRepository().getFaqCategories(tag)) { categories ->
            list(categories, { it.title }) { open(it) }
        }
    }

    private fun open(category: FaqCategory) {
        when (category) {
            is FaqCategory.Section -> push(FaqDetailedQuestionsController.create(tag, category.id))
            is FaqCategory.Question -> push(FaqAnswerController.create(category))
        }
    }

    fun onSupportCallClicked() {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + string(R.string.faq_screen_support_phone))))
    }

    companion object {
        private const val TAG = "tag"

        fun create(tag: FaqTag) = FaqController(Bundle().apply { putString(TAG, tag.name) })
    }
}
