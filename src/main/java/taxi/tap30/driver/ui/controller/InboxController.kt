package taxi.tap30.driver.ui.controller

import android.view.View
import taxi.tap30.driver.R

/**
 * The driver's messages, opened from home's inbox notice.
 */
class InboxController : ScreenController() {

  override val layoutId = R.layout.controller_list_screen

  override fun onViewCreated(view: View) {
    button(R.id.screen_back, string(R.string.home_screen_back)) { close() }
    text(R.id.screen_title, string(R.string.inbox_title))
    load(component.appDependencies().driverRepository.driverMessagesList) { messages ->
      list(messages, { "${it.title}\n${it.text}" })
    }
  }
}
