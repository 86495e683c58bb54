/*
 * Forwards a click to the favourite-destination dialog controller's onSubmitCancelClicked,
 * ignoring the clicked view. The ButterKnife base class keeps its enabled flag in a static field,
 * so any click it accepts blocks every such listener until its posted re-enable runs.
 */
package app.ui.bindings;

import android.view.View;

import taxi.tap30.driver.ui.controller.ActiveFavoriteDestinationDialogController;
import taxi.tap30.driver.ui.controller.ActiveFavoriteDestinationDialogController_ViewBinding;
import butterknife.internal.DebouncingOnClickListener;

public class FavoriteDestinationCancelClick extends DebouncingOnClickListener{
    public final ActiveFavoriteDestinationDialogController controller;
    public final ActiveFavoriteDestinationDialogController_ViewBinding binding;

    @Override
    public void doClick(View v) {
        this.controller.onSubmitCancelClicked();
    }

    public FavoriteDestinationCancelClick(ActiveFavoriteDestinationDialogController_ViewBinding binding, ActiveFavoriteDestinationDialogController controller) {
        this.binding=binding;
        this.controller=controller;
    }
}
