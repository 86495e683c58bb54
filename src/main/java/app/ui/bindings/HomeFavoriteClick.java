/*
 * Forwards a debounced click to the home controller's onFavoriteClicked. The clicked view is
 * ignored, and the binding passed in is only stored.
 */
package app.ui.bindings;

import android.view.View;

import taxi.tap30.driver.ui.controller.HomeController;
import taxi.tap30.driver.ui.controller.HomeController_ViewBinding;
import butterknife.internal.DebouncingOnClickListener;

public class HomeFavoriteClick extends DebouncingOnClickListener{
    public final HomeController controller;
    public final HomeController_ViewBinding binding;

    @Override
    public void doClick(View v) {
        this.controller.onFavoriteClicked();
    }

    public HomeFavoriteClick(HomeController_ViewBinding binding, HomeController controller) {
        this.binding=binding;
        this.controller=controller;
    }
}
