/*
 * Puts a DriveFragment into a bare FrameLayout, then runs its own navigation off that fragment's
 * view model. Cancellation reasons become a pick-list dialog whose choice goes back to
 * cancelDrive. Each state update is checked for a completed drive, on which the activity hands off
 * to rating or the launcher and finishes. The fragment must be in place before its driveViewModel
 * is read.
 */
package taxi.tap30.driver.drive.features.inride

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import feedback.DriveRatingNavigator
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import org.koin.android.ext.android.inject
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.RideStatus
import taxi.tap30.driver.core.entity.isComplete

/**
 * Hosts the in-ride screen for the drive under "drive" (the activity answering the in-ride
 * action). Offers the reasons when the driver cancels; once the drive is over, opens its rating,
 * or the launcher screen when no ride was finished.
 */
class InRideActivity : AppCompatActivity() {

    private val driveRatingNavigator: DriveRatingNavigator by inject()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.inRideContainer })
        // After recreation the fragment the manager restored is found by tag and reused, so a
        // second one is not added; only a fresh start builds one from the intent's extras.
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? DriveFragment
            ?: DriveFragment().apply { arguments = intent.extras }.also {
                // commitNow adds the fragment synchronously, before its view model is read below.
                supportFragmentManager.beginTransaction().replace(R.id.inRideContainer, it, FRAGMENT_TAG).commitNow()
            }
        val viewModel = fragment.driveViewModel
        viewModel.cancellationReasonsLiveData.observe(this, Observer { reasons ->
            AlertDialog.Builder(this)
                .setTitle(R.string.drive_cancel_reason_title)
                .setItems(reasons.map { it.title }.toTypedArray()) { _, which -> viewModel.cancelDrive(reasons[which]) }
                .show()
        })
        viewModel.observe(this) { state ->
            val drive = state.drive
            if (drive.isComplete()) {
                // Rating opens only if at least one ride is FINISHED; a complete drive with no
                // finished ride goes to the launcher screen instead.
                if (drive.rides.any { it.status == RideStatus.FINISHED }) {
                    driveRatingNavigator.openDriveRating(this, drive)
                } else {
                    startActivity(packageManager.getLaunchIntentForPackage(packageName))
                }
                // Reached in both branches, so this screen leaves the stack as soon as the drive
                // is complete.
                finish()
            }
        }
    }

    companion object {
        const val FRAGMENT_TAG = "DriveFragment"
    }
}
