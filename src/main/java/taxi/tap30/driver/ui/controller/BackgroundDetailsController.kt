/*
 * Shows one background-check result, picked by the id stored in the arguments, in the list-screen
 * layout. The back button runs the close listener from the factory, or closes the screen when none
 * is set.
 */
package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.View
import taxi.tap30.driver.R

/**
 * The background-check result behind home's notice: its title and full text; closing tells
 * [closeListener].
 */
class BackgroundDetailsController(args: Bundle?) : ScreenController(args) {

  override val layoutId = R.layout.controller_list_screen

  /**
   * Kept only in memory, not in args, so a controller rebuilt from its bundle has none and back
   * then just closes.
   */
  private var closeListener: (() -> Unit)? = null

  override fun onViewCreated(view: View) {
    button(R.id.screen_back, string(R.string.home_screen_back)) { closeListener?.invoke() ?: close() }
    // Title and text are set only if the loaded result's id equals the stored id; otherwise they
    // stay as the layout has them.
    load(component.appDependencies().driverRepository.checkDriverBackground()) { info ->
      if (info.id == args.getInt(KEY_ID)) {
        text(R.id.screen_title, info.title)
        text(R.id.screen_text, info.description)
      }
    }
  }

  companion object {
    private const val KEY_ID = "driverBackgroundCheckResultId"

    fun createBackgroundDetailsController(driverBackgroundCheckResultId: Int, closeListener: () -> Unit): BackgroundDetailsController =
      BackgroundDetailsController(Bundle().apply { putInt(KEY_ID, driverBackgroundCheckResultId) })
        .also { it.closeListener = closeListener }
  }
}
