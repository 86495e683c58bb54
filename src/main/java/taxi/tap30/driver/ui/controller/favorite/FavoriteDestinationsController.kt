package taxi.tap30.driver.ui.controller.favorite

import android.view.View
import taxi.tap30.driver.R
import taxi.tap30.driver.ui.controller.ScreenController

/**
 * The driver's favourite destinations, opened from home's card; choosing one makes it the active
 * one and goes back to home.
 */
class FavoriteDestinationsController : ScreenController() {

  override val layoutId = R.layout.controller_list_screen

  override fun onViewCreated(view: View) {
    val driverRepository = component.appDependencies().driverRepository
    button(R.id.screen_back, string(R.string.home_screen_back)) { close() }
    text(R.id.screen_title, string(R.string.home_favorite_destination))
    load(driverRepository.favoriteDestinations) { destinations ->
      list(destinations, { it.label ?: string(R.string.home_favorite_destination) }) {
        complete(driverRepository.activateFavoriteDestination(it.id)) { close() }
      }
    }
  }
}
