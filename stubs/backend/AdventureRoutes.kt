// Stand-in for the quest endpoints: a quest's status follows from its dates and whether it is done.
package backend

import dto.AdventureCountDto
import dto.AdventureDto
import dto.AdventuresDto
import dto.QuestDto
import dto.RewardDto
import taxi.tap30.driver.core.entity.QuestStatus

/** A quest as the server keeps it; dates are epoch milliseconds. */
class QuestRecord(val id: String, val title: String, val rewardTitle: String, val startDate: Long, val endDate: Long, val done: Boolean)

object AdventureRoutes : Routes {

    override fun register(router: Router) {
        router.get("/v2/adventure/active") { call -> ok(AdventuresDto(page(call, active(call.state)))) }
        router.get("/v2/adventure/active/count") { call -> ok(AdventureCountDto(active(call.state).size)) }
        router.get("/v2/adventure/archived") { call -> ok(AdventuresDto(page(call, archived(call.state)))) }
    }

    /** Not started or in progress, the one ending first first. */
    private fun active(state: BackendState) = adventures(state)
        .filter { it.quest.status == QuestStatus.TODO || it.quest.status == QuestStatus.IN_PROGRESS }
        .sortedBy { it.quest.endDate }

    /** Done or expired, the one ended last first. */
    private fun archived(state: BackendState) = adventures(state)
        .filter { it.quest.status == QuestStatus.DONE || it.quest.status == QuestStatus.EXPIRED }
        .sortedByDescending { it.quest.endDate }

    private fun adventures(state: BackendState): List<AdventureDto> {
        val now = state.now()
        return state.quests.map { quest ->
            val status = when {
                quest.done -> QuestStatus.DONE
                now >= quest.endDate -> QuestStatus.EXPIRED
                now < quest.startDate -> QuestStatus.TODO
                else -> QuestStatus.IN_PROGRESS
            }
            AdventureDto(QuestDto(quest.id, quest.title, status, quest.startDate, quest.endDate), RewardDto(quest.rewardTitle))
        }
    }

    /** page counts from 0. */
    private fun page(call: Call, adventures: List<AdventureDto>): List<AdventureDto> {
        val page = call.queryInt("page")
        val limit = call.queryInt("limit")
        return adventures.drop(page * limit).take(limit)
    }
}
