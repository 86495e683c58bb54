/*
 * Inflates its layout into itself once and keeps the four child views from it. setQuestData fills
 * them from a QuestViewModel, and since each call overwrites all four, the card can be rebound to
 * another quest any number of times.
 */
package taxi.tap30.driver.feature.adventure.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import questcard.QuestViewModel
import taxi.tap30.driver.R

/**
 * Card of one quest: the status icon, the quest and its reward, and the status line in the
 * status colour.
 */
class QuestCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CardView(context, attrs) {

    private val iconView: View

    private val titleTextView: TextView

    private val rewardTextView: TextView

    private val statusTextView: TextView

    init {
        // With attachToRoot true the layout's views become children of this card, so the lookups
        // below find them inside it.
        LayoutInflater.from(context).inflate(R.layout.view_quest_card, this, true)
        iconView = findViewById<View>(R.id.questcard_icon)!!
        titleTextView = findViewById<TextView>(R.id.questcard_title)!!
        rewardTextView = findViewById<TextView>(R.id.questcard_reward)!!
        statusTextView = findViewById<TextView>(R.id.questcard_status)!!
    }

    fun setQuestData(quest: QuestViewModel) {
        iconView.setBackgroundResource(quest.iconBgRes)
        titleTextView.text = quest.questTitle
        rewardTextView.text = quest.rewardTitle
        statusTextView.text = quest.statusText
        // colorRes is a colour resource id, resolved through the context to a colour before it is
        // set.
        statusTextView.setTextColor(ContextCompat.getColor(context, quest.colorRes))
    }
}
