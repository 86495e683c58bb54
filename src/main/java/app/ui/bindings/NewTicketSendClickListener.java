/*
 * Click listener for the new ticket screen's send control that calls the controller's
 * onSendTicketClicked. Butter Knife's debouncing base class filters out rapid repeated clicks.
 */
package app.ui.bindings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import taxi.tap30.driver.ui.controller.NewTicketController;
import taxi.tap30.driver.ui.controller.NewTicketController_ViewBinding;

public class NewTicketSendClickListener extends DebouncingOnClickListener {
    public final NewTicketController_ViewBinding binding;
    public final NewTicketController controller;

    public NewTicketSendClickListener(NewTicketController_ViewBinding newTicketController_ViewBinding, NewTicketController newTicketController) {
        this.binding = newTicketController_ViewBinding;
        this.controller = newTicketController;
    }

    @Override
    public void doClick(View v) {
        // Runs only for clicks the base class passes on, so a double tap within the same frame
        // sends once.
        this.controller.onSendTicketClicked();
    }
}
