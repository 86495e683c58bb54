package app.ui.bindings;

import taxi.tap30.driver.core.entity.RideHistory;

/**
 * Told which ride the driver chose in the ride history screen, as that screen closes.
 */
public interface RideChosenListener {
  void onRideChosen(RideHistory rideHistory);
}
