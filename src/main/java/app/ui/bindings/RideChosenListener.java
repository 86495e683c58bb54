package app.ui.bindings;

import taxi.tap30.driver.core.entity.RideHistory;

/**
 * Callback invoked with a RideHistory when a controller is popped.
 */
public interface RideChosenListener {
  void onRideChosen(RideHistory rideHistory);
}
