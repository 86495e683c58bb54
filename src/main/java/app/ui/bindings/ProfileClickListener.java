/*
 * Plain click listener without debouncing: every click calls the profile controller's
 * onProfileClicked, whatever view was clicked.
 */
package app.ui.bindings;

import android.view.View;

import taxi.tap30.driver.ui.controller.ProfileController;

public final class ProfileClickListener implements View.OnClickListener {
    public final ProfileController controller;

    public ProfileClickListener(ProfileController profileController) {
        this.controller = profileController;
    }

    @Override
    public final void onClick(View view) {
        this.controller.onProfileClicked();
    }
}
