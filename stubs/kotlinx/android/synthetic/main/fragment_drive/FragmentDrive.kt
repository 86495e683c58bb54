// Stand-in for the Kotlin Android Extensions accessors of layout fragment_drive: each view looked up by its id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_drive

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import taxi.tap30.driver.R
import taxi.tap30.driver.drive.features.inride.DriveActionButton
import tooltip.TooltipView

/**
 * Each getter searches the fragment's view again on every call and throws when the fragment has no
 * view or the id is missing; the plugin's accessors cache the views they find and give null in
 * those cases.
 */
val Fragment.driveStatusMessageTextView: TextView get() = requireView().findViewById<TextView>(R.id.driveStatusMessageTextView)!!
val Fragment.driveNotificationRecyclerView: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.driveNotificationRecyclerView)!!
val Fragment.driveCancelTextView: TextView get() = requireView().findViewById<TextView>(R.id.driveCancelTextView)!!
val Fragment.drivePassengerDidNotShowUpButton: DriveActionButton get() = requireView().findViewById<DriveActionButton>(R.id.drivePassengerDidNotShowUpButton)!!
val Fragment.driveDestinationsRecyclerView: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.driveDestinationsRecyclerView)!!
val Fragment.driveCallLayout: View get() = requireView().findViewById<View>(R.id.driveCallLayout)!!
val Fragment.driveMyLocationButton: View get() = requireView().findViewById<View>(R.id.driveMyLocationButton)!!
val Fragment.driveSupportLayout: View get() = requireView().findViewById<View>(R.id.driveSupportLayout)!!
val Fragment.driveGuideLayout: View get() = requireView().findViewById<View>(R.id.driveGuideLayout)!!
val Fragment.driveStatusButton: DriveActionButton get() = requireView().findViewById<DriveActionButton>(R.id.driveStatusButton)!!
val Fragment.driveRoutingLayout: View get() = requireView().findViewById<View>(R.id.driveRoutingLayout)!!
val Fragment.driveErrorImageView: ImageView get() = requireView().findViewById<ImageView>(R.id.driveErrorImageView)!!
val Fragment.driveErrorTextView: TextView get() = requireView().findViewById<TextView>(R.id.driveErrorTextView)!!
val Fragment.driveErrorLayout: View get() = requireView().findViewById<View>(R.id.driveErrorLayout)!!
val Fragment.driveTimerLayout: View get() = requireView().findViewById<View>(R.id.driveTimerLayout)!!
val Fragment.driveTimerTextView: TextView get() = requireView().findViewById<TextView>(R.id.driveTimerTextView)!!
val Fragment.driveTooltipView: TooltipView get() = requireView().findViewById<TooltipView>(R.id.driveTooltipView)!!
