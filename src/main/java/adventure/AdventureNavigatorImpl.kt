/*
 * Turns quest navigation requests into Conductor transactions pushed on the router held by the
 * given RouterHolder.
 */
package adventure

import app.navigation.RouterHolder
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import taxi.tap30.driver.core.entity.Adventure
import taxi.tap30.driver.feature.adventure.list.QuestListController
import taxi.tap30.driver.ui.controller.MissionDialogController

class AdventureNavigatorImpl : AdventureNavigator {

    /** Shows the quest as a mission: its title and reward. */
    override fun openQuestDetails(routerHolder: RouterHolder, adventure: Adventure) {
        // Pushed with no tag and no change handlers of its own, unlike the quest list below.
        routerHolder.router.pushController(RouterTransaction.with(MissionDialogController.create(adventure.quest.title, adventure.reward.title)))
    }

    /** Pushes the quest list over the current screen. */
    override fun openQuests(routerHolder: RouterHolder) {
        // Tagged with the holder's tag, and slides horizontally both when pushed and when popped.
        routerHolder.router.pushController(
            RouterTransaction.with(QuestListController())
                .tag(routerHolder.tag)
                .pushChangeHandler(HorizontalChangeHandler())
                .popChangeHandler(HorizontalChangeHandler())
        )
    }
}
