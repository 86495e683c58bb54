/*
 * Forwards a click to the FAQ controller's onSupportCallClicked, ignoring which view was clicked.
 * The ButterKnife base class drops repeat clicks that arrive before it re-enables clicking.
 */
package app.ui.bindings;

import android.view.View;

import taxi.tap30.driver.ui.controller.FaqController;
import taxi.tap30.driver.ui.controller.FaqController_ViewBinding;
import butterknife.internal.DebouncingOnClickListener;

public class FaqSupportCallClick extends DebouncingOnClickListener{
    public final FaqController controller;
    public final FaqController_ViewBinding binding;

    @Override
    public void doClick(View v) {
        this.controller.onSupportCallClicked();
    }

    public FaqSupportCallClick(FaqController_ViewBinding binding, FaqController controller) {
        this.binding=binding;
        this.controller=controller;
    }
}
