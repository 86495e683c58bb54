/*
 * Filters device location updates from Google Maps and forwards usable fixes to the home
 * controller's presenter.
 */
package app.ui.bindings;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;

import kotlin.jvm.internal.Intrinsics;

import taxi.tap30.driver.ui.controller.HomeController;

public final class MyLocationChangeListener implements GoogleMap.OnMyLocationChangeListener {
    public final HomeController controller;

    public MyLocationChangeListener(HomeController homeController) {
        this.controller = homeController;
    }

    // Only fixes with an accuracy that are younger than a minute reach the presenter.
    @Override
    public final void onMyLocationChange(Location location) {
        // The presenter check comes last. A fix stamped 90000 ms before now fails the age test,
        // and a fresh fix is still dropped while no presenter is set.
        if (location.hasAccuracy() && System.currentTimeMillis() - location.getTime() < 60000 && this.controller.presenter != null) {
            Intrinsics.checkExpressionValueIsNotNull(location, "it");
            this.controller.getPresenter().updateLocation(location);
        }
    }
}
