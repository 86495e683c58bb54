/*
 * Builds one row per FINISHED ride of the view model's current drive and remembers each row by
 * ride id. The send button reads every row's radio choice and passes the result to rate. Each
 * state update then writes a sending, done or failed line under the matching row, and when the
 * state reports done the launcher is started and this activity finishes. Errors arrive on a
 * separate LiveData and are shown in one line.
 */
package taxi.tap30.driver.feature.drive.rating

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.talritia.InProgress
import app.talritia.Rate
import app.talritia.Rated
import app.talritia.RatingFailed
import app.talritia.TalriTiaViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.RideId
import taxi.tap30.driver.core.entity.RideStatus

/**
 * Rating of a finished drive: one row per finished ride with a good/bad choice, and a send button. Reads
 * the drive from the "EndOfTripData" extra (through EndOfTripDataProvider); once every such ride is rated it
 * closes and the app starts again from its launcher screen (pre-ride, the drive being over).
 */
class RateDriveActivity : AppCompatActivity() {

    /**
     * parametersOf(this) hands the activity itself to the view model's definition.
     */
    private val viewModel: TalriTiaViewModel by viewModel { parametersOf(this) }

    /** Each ride's row, in the drive's order. */
    private val rows = LinkedHashMap<RideId, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drive_rating)
        val list = findViewById<LinearLayout>(R.id.linearLayout_rating_rides)!!
        // index counts every ride, so the number shown is the ride's place in the drive even when
        // earlier rides are skipped; if the second of three rides is not finished, the rows read 1
        // and 3.
        viewModel.currentState.drive.rides.forEachIndexed { index, ride ->
            if (ride.status != RideStatus.FINISHED) return@forEachIndexed
            val row = layoutInflater.inflate(R.layout.item_ride_rating, list, false)
            row.findViewById<TextView>(R.id.textView_rating_ride)!!.text = getString(R.string.drive_rating_ride,
                index + 1, ride.origin.address, ride.destinations.joinToString(" ← ") { it.address })
            list.addView(row)
            // Only finished rides get an entry, so chosenRates and the status updates reach only
            // those rides.
            rows[ride.id] = row
        }
        findViewById<View>(R.id.textView_rating_hint)!!.visibility =
            if (viewModel.ratingHintVisible) View.VISIBLE else View.GONE
        findViewById<View>(R.id.button_rating_send)!!.setOnClickListener { viewModel.rate(chosenRates()) }
        viewModel.errors.observe(this, Observer { message ->
            findViewById<TextView>(R.id.textView_rating_error)!!.apply {
                text = message
                // A null message hides the error line; a new message replaces the old one.
                visibility = if (message == null) View.GONE else View.VISIBLE
            }
        })
        viewModel.observe(this) { state ->
            state.ratings.forEach { (rideId, rating) ->
                val row = rows[rideId] ?: return@forEach
                // Ratings whose ride id has no row were skipped above; once a ride has a rating,
                // its status line stays visible.
                row.findViewById<TextView>(R.id.textView_rating_status)!!.apply {
                    visibility = View.VISIBLE
                    text = when (rating) {
                        is InProgress -> getString(R.string.drive_rating_sending)
                        is Rated -> getString(R.string.drive_rating_done)
                        is RatingFailed -> rating.errorMessage
                    }
                }
            }
            if (state.isDone()) {
                startActivity(packageManager.getLaunchIntentForPackage(packageName))
                finish()
            }
        }
    }

    /** The rate chosen on each row that has one. */
    private fun chosenRates(): Map<RideId, Rate> = rows.mapNotNull { (rideId, row) ->
        when (row.findViewById<RadioGroup>(R.id.radioGroup_rating)!!.checkedRadioButtonId) {
            // A row with no choice falls to null and is dropped, so the map can be empty or cover
            // fewer rides than are shown.
            R.id.radioButton_rating_good -> rideId to Rate.GOOD
            R.id.radioButton_rating_bad -> rideId to Rate.BAD
            else -> null
        }
    }.toMap()
}
