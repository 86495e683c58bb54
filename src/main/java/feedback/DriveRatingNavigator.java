/*
 * One-method contract taking an Activity and the Drive to act on.
 */
package feedback;

import android.app.Activity;

import taxi.tap30.driver.core.entity.Drive;

public interface DriveRatingNavigator {
    void openDriveRating(Activity activity, Drive drive);
}
