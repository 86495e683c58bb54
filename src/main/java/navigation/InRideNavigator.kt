package navigation

import android.content.Intent
import feedback.DriveNavigator
import taxi.tap30.driver.core.entity.Drive
import ui.launch.ActivityLaunchParams

/**
 * The in-ride navigator Koin hands out for DriveNavigator: starts the in-ride screen (the activity
 * answering [ACTION_IN_RIDE]) with the drive under "drive", and closes the caller when asked to.
 */
class InRideNavigator : DriveNavigator {

    override fun openInRide(launchParams: ActivityLaunchParams, drive: Drive) {
        val activity = launchParams.activity
        activity.startActivity(Intent(ACTION_IN_RIDE).setPackage(activity.packageName).putExtra("drive", drive))
        if (launchParams.shouldClose) activity.finish()
    }

    companion object {
        const val ACTION_IN_RIDE = "taxi.tap30.driver.action.IN_RIDE"
    }
}
