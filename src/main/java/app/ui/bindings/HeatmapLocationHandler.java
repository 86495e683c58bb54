/*
 * Kotlin one-argument callback that passes a map location to the home controller's presenter as a
 * camera-idle event. It reaches the controller through the camera-idle listener that created it.
 */
package app.ui.bindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import taxi.tap30.driver.core.entity.Location;

public final class HeatmapLocationHandler extends Lambda implements Function1 {
    public final HomeCameraIdleListener cameraIdleListener;

    public HeatmapLocationHandler(HomeCameraIdleListener homeCameraIdleListener) {
        super(1);
        this.cameraIdleListener = homeCameraIdleListener;
    }

    @Override
    public Object invoke(Object obj) {
        // Bridge for the generic Function1 call: it casts the argument, and it returns Unit
        // because every Function1 call must yield a value.
        invoke((Location) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Location location) {
        Intrinsics.checkParameterIsNotNull(location, "it");
        // The presenter field is tested first, so a location that arrives while no presenter is
        // set is dropped.
        if (this.cameraIdleListener.controller.presenter != null) {
            this.cameraIdleListener.controller.getPresenter().onCameraIdle(location);
        }
    }
}
