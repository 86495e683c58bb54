package ratenav

import android.app.Activity
import android.content.Intent
import feedback.DriveRatingNavigator
import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.feature.drive.rating.RateDriveActivity

class DriveRatingNavigatorImpl : DriveRatingNavigator {

    /**
     * Starts the rating screen with the drive under "EndOfTripData", where EndOfTripDataProvider
     * reads it.
     */
    override fun openDriveRating(activity: Activity, drive: Drive) {
        activity.startActivity(
            Intent(activity, RateDriveActivity::class.java).putExtra("EndOfTripData", drive)
        )
    }
}
