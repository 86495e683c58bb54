/*
 * Forwards a click to the loyalty register controller's onJoinButtonClicked. The debouncing base
 * class drops quick repeat taps, so the join handler runs once per burst of taps.
 */
package app.ui.bindings;

import android.view.View;

import taxi.tap30.driver.ui.controller.LoyaltyRegisterController;
import taxi.tap30.driver.ui.controller.LoyaltyRegisterController_ViewBinding;
import butterknife.internal.DebouncingOnClickListener;

public class LoyaltyJoinClick extends DebouncingOnClickListener{
    public final LoyaltyRegisterController controller;
    public final LoyaltyRegisterController_ViewBinding binding;

    @Override
    public void doClick(View v) {
        this.controller.onJoinButtonClicked();
    }

    public LoyaltyJoinClick(LoyaltyRegisterController_ViewBinding binding, LoyaltyRegisterController controller) {
        this.binding=binding;
        this.controller=controller;
    }
}
