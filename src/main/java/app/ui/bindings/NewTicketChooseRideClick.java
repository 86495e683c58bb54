/*
 * Forwards a click to the new-ticket controller's onChooseRideClicked. The clicked view is
 * ignored, and repeat clicks are filtered by the debouncing base class.
 */
package app.ui.bindings;

import android.view.View;

import taxi.tap30.driver.ui.controller.NewTicketController;
import taxi.tap30.driver.ui.controller.NewTicketController_ViewBinding;
import butterknife.internal.DebouncingOnClickListener;

public class NewTicketChooseRideClick extends DebouncingOnClickListener{
    public final NewTicketController controller;
    public final NewTicketController_ViewBinding binding;

    @Override
    public void doClick(View v) {
        this.controller.onChooseRideClicked();
    }

    public NewTicketChooseRideClick(NewTicketController_ViewBinding binding, NewTicketController controller) {
        this.binding=binding;
        this.controller=controller;
    }
}
