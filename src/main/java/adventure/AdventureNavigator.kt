package adventure

import app.navigation.RouterHolder
import taxi.tap30.driver.core.entity.Adventure

/** Opens the quest (adventure) screens on the given router. */
interface AdventureNavigator {

    fun openQuestDetails(routerHolder: RouterHolder, adventure: Adventure)

    fun openQuests(routerHolder: RouterHolder)
}
