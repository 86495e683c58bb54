package feedback;

import taxi.tap30.driver.core.entity.Drive;

import ui.launch.ActivityLaunchParams;

/**
 * Opens the in-ride screen for the given drive.
 */
public interface DriveNavigator {
    void openInRide(ActivityLaunchParams launchParams, Drive drive);
}
