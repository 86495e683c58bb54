// Stand-in for the Kotlin Android Extensions accessors of layout view_drive_history_ride_detail: each view looked up by its id under the view.
package kotlinx.android.synthetic.main.view_drive_history_ride_detail.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import taxi.tap30.driver.R

/**
 * The !! throws when the id is not under this view, where the plugin's accessor gives null.
 */
val View.group_drivehistoryridedetail_rating: Group get() = findViewById<Group>(R.id.group_drivehistoryridedetail_rating)!!
val View.textView_drivehistoryridedetail_tripnumber: TextView get() = findViewById<TextView>(R.id.textView_drivehistoryridedetail_tripnumber)!!
val View.textView_drivehistoryridedetail_rideid: TextView get() = findViewById<TextView>(R.id.textView_drivehistoryridedetail_rideid)!!
val View.textView_drivehistoryridedetail_rating: TextView get() = findViewById<TextView>(R.id.textView_drivehistoryridedetail_rating)!!
val View.imageView_drivehistoryridedetail_rating: ImageView get() = findViewById<ImageView>(R.id.imageView_drivehistoryridedetail_rating)!!
val View.linearlayout_ridedetail_receipt: LinearLayout get() = findViewById<LinearLayout>(R.id.linearlayout_ridedetail_receipt)!!
