/*
 * Handles the home screen's go-online button: each click first goes through the debouncing base
 * class, and one that passes runs doClick, a single call on the controller.
 */
package app.ui.bindings;

import android.view.View;

import taxi.tap30.driver.ui.controller.HomeController;
import taxi.tap30.driver.ui.controller.HomeController_ViewBinding;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the go-online button to onOnlineClicked, debounced like HomeFavoriteClick.
 */
public class HomeOnlineClick extends DebouncingOnClickListener {
    public final HomeController controller;
    public final HomeController_ViewBinding binding;

    @Override
    public void doClick(View v) {
        // The clicked view is ignored; the controller alone decides what going online does.
        this.controller.onOnlineClicked();
    }

    public HomeOnlineClick(HomeController_ViewBinding binding, HomeController controller) {
        this.binding = binding;
        this.controller = controller;
    }
}
