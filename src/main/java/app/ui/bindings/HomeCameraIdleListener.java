/*
 * When the home map's camera comes to rest, asks the map composite for the centre of the map. A
 * HeatmapLocationHandler is passed as the callback that receives that centre.
 */
package app.ui.bindings;

import maps.MapEvents;

import taxi.tap30.driver.ui.controller.HomeController;

public final class HomeCameraIdleListener implements MapEvents.CameraIdleListener {
    public final HomeController controller;

    public HomeCameraIdleListener(HomeController homeController) {
        this.controller = homeController;
    }

    @Override
    public void onCameraIdle(float zoom) {
        this.controller.mapComposite.centerOfMap(new HeatmapLocationHandler(this));
    }
}
