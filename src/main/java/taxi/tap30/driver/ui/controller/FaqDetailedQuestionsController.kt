/*
 * Shows the children of one FAQ section. It reloads every category for the tag, searches that tree
 * for the section id and lists the section's children. A nested section pushes this controller
 * again, and a question pushes FaqAnswerController. The back view closes the screen.
 */
package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.View
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.FaqCategory
import taxi.tap30.driver.core.entity.FaqTag

/**
 * The questions of one FAQ section (found again by its id among the tag's categories); back
 * returns to the FAQ.
 */
class FaqDetailedQuestionsController(args: Bundle) : ScreenController(args) {

    override val layoutId = R.layout.controller_list_screen

    override fun onViewCreated(view: View) {
        text(R.id.screen_back, string(R.string.screen_back))
        load(component.supportTicketRepository().getFaqCategories(FaqTag(args.getString(TAG)!!))) { categories ->
            val section = find(categories, args.getString(SECTION_ID)!!) as? FaqCategory.Section
            if (section != null) {
                text(R.id.screen_title, section.title)
                list(section.children, { it.title }) { category ->
                    when (category) {
                        is FaqCategory.Section -> push(create(FaqTag(args.getString(TAG)!!), category.id))
                        is FaqCategory.Question -> push(FaqAnswerController.create(category))
                    }
                }
            }
        }
    }

    /**
     * Searches depth-first: each category is checked before its children, and the first match in
     * list order wins. Returns null when no category matches.
     */
    private fun find(categories: List<FaqCategory>, id: String): FaqCategory? =
        categories.firstNotNullOfOrNull { category ->
            if (category.id == id) category else (category as? FaqCategory.Section)?.let { find(it.children, id) }
        }

    /**
     * Hooked to the screen_back view by the view binding.
     */
    fun onBackButtonClicked() {
        close()
    }

    companion object {
        private const val TAG = "tag"
        private const val SECTION_ID = "sectionId"

        fun create(tag: FaqTag, sectionId: String) = FaqDetailedQuestionsController(Bundle().apply {
            putString(TAG, tag.name)
            putString(SECTION_ID, sectionId)
        })
    }
}
