/*
 * Fills a horizontal row with one equally weighted text cell per entry of AMOUNTS, in list order.
 * Each cell's click reads listener at tap time, so a listener set after construction still gets
 * the amount.
 */
package taxi.tap30.driver.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of preset credit amounts; a tap on one tells the [Listener] its amount.
 */
class CreditIncreaseAmount(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface Listener {
        fun onCreditClicked(amount: Int)
    }

    var listener: Listener? = null

    init {
        orientation = HORIZONTAL
        AMOUNTS.forEach { amount ->
            addView(TextView(context).apply {
                text = amount.toString()
                setPadding(24, 24, 24, 24)
                // With no listener set, the tap is dropped.
                setOnClickListener { listener?.onCreditClicked(amount) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    companion object {
        val AMOUNTS = listOf(20000, 50000, 100000)
    }
}
