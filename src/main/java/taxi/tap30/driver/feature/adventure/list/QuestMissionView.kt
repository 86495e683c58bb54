/*
 * Inflates its line layout into itself at construction and holds the three views. setQuestData
 * overwrites them from a QuestViewModel; unlike the card, it shows no reward.
 */
package taxi.tap30.driver.feature.adventure.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import questcard.QuestViewModel
import taxi.tap30.driver.R

/**
 * One quest as a line of the missions block: the status icon, the quest title and its status.
 */
class QuestMissionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val iconView: View

    private val titleTextView: TextView

    private val statusTextView: TextView

    init {
        // The layout is attached to this LinearLayout, so the lookups below search its children
        // and fail on the null assertion if an id is missing.
        LayoutInflater.from(context).inflate(R.layout.view_quest_mission, this, true)
        iconView = findViewById<View>(R.id.questmission_icon)!!
        titleTextView = findViewById<TextView>(R.id.questmission_title)!!
        statusTextView = findViewById<TextView>(R.id.questmission_status)!!
    }

    fun setQuestData(quest: QuestViewModel) {
        iconView.setBackgroundResource(quest.iconBgRes)
        titleTextView.text = quest.questTitle
        statusTextView.text = quest.statusText
        // The status text takes the quest's colour, resolved from a resource id through the
        // context.
        statusTextView.setTextColor(ContextCompat.getColor(context, quest.colorRes))
    }
}
