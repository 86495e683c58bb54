package adventure

import app.navigation.RouterHolder
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import taxi.tap30.driver.core.entity.Adventure
import taxi.tap30.driver.feature.adventure.list.QuestListController

class AdventureNavigatorImpl : AdventureNavigator {

    /**
     * The app has no quest details screen yet, so a tapped quest opens nothing.
     */
    override fun openQuestDetails(routerHolder: RouterHolder, adventure: Adventure) {
    }

    /** Pushes the quest list over the current screen. */
    override fun openQuests(routerHolder: RouterHolder) {
        routerHolder.router.pushController(
            RouterTransaction.with(QuestListController())
                .tag(routerHolder.tag)
                .pushChangeHandler(HorizontalChangeHandler())
                .popChangeHandler(HorizontalChangeHandler())
        )
    }
}
