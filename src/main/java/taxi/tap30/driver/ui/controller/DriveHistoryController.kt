/*
 * One controller serves two screens, chosen by whether the arguments hold a drive id. Without an
 * id it loads the first page of drive history and lists each drive by ride count and income. With
 * an id it loads that drive's detail and adds one ride view per ride. Tapping a drive pushes this
 * controller again with that drive's id.
 */
package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import persian.toPersianDigits
import extensions.toPersianOrdinal
import taxi.tap30.driver.R
import taxi.tap30.driver.ui.widget.DriveHistoryRideDetailView
import taxi.tap30.driver.viewmodel.DriveHistoryRideViewModel

/**
 * The driver's past drives, newest first; a drive opens its rides, each in a
 * [DriveHistoryRideDetailView] with its number, id, the passenger's answer and the receipt.
 */
class DriveHistoryController(args: Bundle) : ScreenController(args) {

    override val layoutId = R.layout.controller_list_screen

    override fun onViewCreated(view: View) {
        text(R.id.screen_title, string(R.string.drive_history_screen_title))
        val driveRepository = component.appDependencies().driveRepository
        val driveId = args.getString(DRIVE_ID)
        // The default create() stores a null string, so getString returns null here and the drive
        // list is shown.
        if (driveId == null) {
            // Only one page is requested: PAGE_SIZE (10) drives from offset 0.
            load(driveRepository.getDriveHistory(PAGE_SIZE, 0)) { drives ->
                list(drives, { string(R.string.drive_history_screen_drive, it.rideCount.toPersianDigits(false), it.income.toPersianDigits(true)) }) {
                    push(create(it.id))
                }
            }
        } else {
            load(driveRepository.getDriveHistoryDetail(driveId)) { detail ->
                val rides = screenView.findViewById<ViewGroup>(R.id.screen_list)!!
                // Ride labels count from one: index 0 becomes the ordinal of 1, index 2 the
                // ordinal of 3.
                detail.rides.forEachIndexed { index, ride ->
                    rides.addView(DriveHistoryRideDetailView(rides.context).apply {
                        applyRideDetail(DriveHistoryRideViewModel(string(R.string.drive_history_screen_ride, (index + 1).toPersianOrdinal()), ride))
                    })
                }
            }
        }
    }

    companion object {
        private const val DRIVE_ID = "driveId"
        private const val PAGE_SIZE = 10

        /** The list of drives, or with [driveId] the rides of that drive. */
        fun create(driveId: String? = null) = DriveHistoryController(Bundle().apply { putString(DRIVE_ID, driveId) })
    }
}
