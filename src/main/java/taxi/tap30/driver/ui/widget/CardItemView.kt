package taxi.tap30.driver.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import taxi.tap30.driver.R

/**
 * A card row: a title, and at the end a tools text (a value or an action) that a progress
 * spinner replaces while loading. Title and tools text come from the cardItemTitle and
 * cardItemTools attributes.
 */
class CardItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CardView(context, attrs) {

    private val titleTextView: TextView

    private val toolsTextView: TextView

    private val progressBar: ProgressBar

    init {
        LayoutInflater.from(context).inflate(R.layout.view_card_item, this, true)
        titleTextView = findViewById<TextView>(R.id.carditem_title)!!
        toolsTextView = findViewById<TextView>(R.id.carditem_tools)!!
        progressBar = findViewById<ProgressBar>(R.id.carditem_progress)!!
        context.obtainStyledAttributes(attrs, R.styleable.CardItemView).apply {
            titleTextView.text = getString(R.styleable.CardItemView_cardItemTitle)
            toolsTextView.text = getString(R.styleable.CardItemView_cardItemTools)
            recycle()
        }
    }

    fun setToolsText(text: String) {
        toolsTextView.text = text
    }

    fun setToolsColor(color: Int) {
        toolsTextView.setTextColor(color)
    }

    fun setTitleColor(color: Int) {
        titleTextView.setTextColor(color)
    }

    fun showLoading() {
        toolsTextView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    fun hideLoading() {
        progressBar.visibility = View.GONE
        toolsTextView.visibility = View.VISIBLE
    }
}
