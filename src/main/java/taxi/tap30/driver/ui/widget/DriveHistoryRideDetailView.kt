/*
 * Shows one past ride in a LinearLayout that inflates its own layout and binds two colors with
 * ButterKnife when it is created. applyRideDetail then reads a DriveHistoryRideViewModel and
 * writes the trip number and ride id. It shows a happy or sad icon on a green or red oval for the
 * driver's rating, and builds one TripReceiptView per receipt item. Each call resets the rating
 * group's visibility and clears the old receipt rows, so the view can be filled again for another
 * ride.
 */
package taxi.tap30.driver.ui.widget

import util.FontWeight
import util.applyFont
import extensions.gone
import persian.toPersianDigits
import extensions.visible

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import butterknife.BindColor
import butterknife.ButterKnife

import kotlinx.android.synthetic.main.view_drive_history_ride_detail.view.*

import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.DriverRate
import taxi.tap30.driver.viewmodel.DriveHistoryRideViewModel
import taxi.tap30.driver.viewmodel.ReceiptViewModel

class DriveHistoryRideDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    /**
     * Both colors stay 0 until ButterKnife.bind runs in init, which is before applyRideDetail can
     * read them.
     */
    @JvmField
    @BindColor(R.color.green__)
    var greenColor: Int = 0
    @JvmField
    @BindColor(R.color.red__)
    var redColor: Int = 0

    init {
        // Passing this as the root attaches the inflated children to this view, and the returned
        // view is what ButterKnife binds.
        ButterKnife.bind(this, View.inflate(context, R.layout.view_drive_history_ride_detail, this))
    }

    /**
     * Builds a new drawable on each call, so no two icons share one mutable background.
     */
    private fun provideOvalBackground(color: Int): Drawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        drawable.setColor(color)
        return drawable
    }

    fun applyRideDetail(rideViewModel: DriveHistoryRideViewModel) {

        // Set on every call so that visible() and gone() on the group act on the icon, value and
        // title together.
        group_drivehistoryridedetail_rating.referencedIds = intArrayOf(R.id.imageView_drivehistoryridedetail_rating, R.id.textView_drivehistoryridedetail_rating, R.id.textView_drivehistoryridedetail_ratingtitle)

        textView_drivehistoryridedetail_tripnumber.applyFont(FontWeight.REGULAR)
        textView_drivehistoryridedetail_tripnumber.text = rideViewModel.tripNumber

        val driveHistoryRide = rideViewModel.driveHistoryRide


        textView_drivehistoryridedetail_rideid.applyFont(FontWeight.REGULAR)
        textView_drivehistoryridedetail_rideid.text = driveHistoryRide.id.toPersianDigits(false)


        textView_drivehistoryridedetail_rating.applyFont(FontWeight.LIGHT)

        // The rating group is only shown when the driver has been rated
        driveHistoryRide.driverRate?.let {
            group_drivehistoryridedetail_rating.visible()

            val ratingImageView = imageView_drivehistoryridedetail_rating
            // Because its result is used as the background, this when must cover every DriverRate
            // value.
            val background = when (it) {
                DriverRate.YES -> {
                    ratingImageView.setImageResource(R.drawable.ic_happy)

                    provideOvalBackground(greenColor)
                }
                DriverRate.NO -> {
                    ratingImageView.setImageResource(R.drawable.ic_sad)

                    provideOvalBackground(redColor)
                }
            }
            ratingImageView.background = background
            ratingImageView
        } ?: run {
            group_drivehistoryridedetail_rating.gone()
        }

        // One row per receipt item, in place of the previous ride's rows; a null receipt leaves none.
        linearlayout_ridedetail_receipt.removeAllViews()
        driveHistoryRide.receipt?.forEach { item ->

            val tripReceiptView = TripReceiptView(context)

            // The price is given Persian digits before it goes into the value_is_toman string.
            tripReceiptView.applyReceipt(ReceiptViewModel(
                    item.title,
                    context.getString(
                            R.string.value_is_toman,
                            item.price.toPersianDigits(true))))

            linearlayout_ridedetail_receipt.addView(tripReceiptView)
        }
    }
}
