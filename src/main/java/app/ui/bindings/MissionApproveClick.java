/*
 * Forwards a click to the mission dialog controller's onApproveButtonClicked. The debouncing base
 * class ignores clicks that come before it re-enables, so one burst of taps approves once.
 */
package app.ui.bindings;

import android.view.View;

import taxi.tap30.driver.ui.controller.MissionDialogController;
import taxi.tap30.driver.ui.controller.MissionDialogController_ViewBinding;
import butterknife.internal.DebouncingOnClickListener;

public class MissionApproveClick extends DebouncingOnClickListener{
    public final MissionDialogController controller;
    public final MissionDialogController_ViewBinding binding;

    @Override
    public void doClick(View v) {
        this.controller.onApproveButtonClicked();
    }

    public MissionApproveClick(MissionDialogController_ViewBinding binding, MissionDialogController controller) {
        this.binding=binding;
        this.controller=controller;
    }
}
