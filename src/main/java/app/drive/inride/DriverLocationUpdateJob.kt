/*
 * Converts one Android location to the app's Location type and sets it as the view model's
 * driver-location LiveData value.
 */
package app.drive.inride

import android.location.Location
import location.toTap30Location

class DriverLocationUpdateJob(private val location: Location, private val viewModel: DriveViewModel) {

    fun run() {
        viewModel.driveMapDriverLocationLiveData.value = location.toTap30Location()
    }

}
