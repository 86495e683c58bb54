/*
 * Back-button listener for the detailed FAQ questions screen that calls the controller's
 * onBackButtonClicked. Butter Knife's debouncing base class filters out rapid repeated clicks.
 */
package app.ui.bindings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import taxi.tap30.driver.ui.controller.FaqDetailedQuestionsController;
import taxi.tap30.driver.ui.controller.FaqDetailedQuestionsController_ViewBinding;

public class FaqDetailsBackClickListener extends DebouncingOnClickListener {
    public final FaqDetailedQuestionsController_ViewBinding binding;
    /**
     * The controller whose back handler each accepted click calls.
     */
    public final FaqDetailedQuestionsController controller;

    public FaqDetailsBackClickListener(FaqDetailedQuestionsController_ViewBinding faqDetailedQuestionsController_ViewBinding, FaqDetailedQuestionsController faqDetailedQuestionsController) {
        this.binding = faqDetailedQuestionsController_ViewBinding;
        this.controller = faqDetailedQuestionsController;
    }

    @Override
    public void doClick(View v) {
        // Runs only for clicks the base class lets through, so a double tap within the same frame
        // goes back once.
        this.controller.onBackButtonClicked();
    }
}
