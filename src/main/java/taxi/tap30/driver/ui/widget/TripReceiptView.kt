/*
 * Builds a two-cell horizontal row in code; applyReceipt copies a ReceiptViewModel's title and
 * value into the cells and may be called again to rebind the same row.
 */
package taxi.tap30.driver.ui.widget

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import taxi.tap30.driver.viewmodel.ReceiptViewModel

/**
 * One receipt row: the title at the start, the amount at the end.
 */
class TripReceiptView(context: Context) : LinearLayout(context) {

    private val titleView = TextView(context)

    private val valueView = TextView(context)

    init {
        orientation = HORIZONTAL
        // Zero width with weight 1 gives the title all the width the value leaves.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(valueView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun applyReceipt(receipt: ReceiptViewModel) {
        titleView.text = receipt.title
        valueView.text = receipt.value
    }
}
