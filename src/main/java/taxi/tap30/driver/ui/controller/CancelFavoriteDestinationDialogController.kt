package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.View
import com.bluelinelabs.conductor.Controller
import taxi.tap30.driver.R

/**
 * Asks before ending the active favourite destination; once the server has ended it, the
 * [Listener] (the target controller) is told. Submitting goes through the base's binding.
 */
class CancelFavoriteDestinationDialogController(args: Bundle?) : ActiveFavoriteDestinationDialogController(args) {

  interface Listener {
    fun onCancelled()
  }

  override val layoutId = R.layout.controller_dialog

  override fun onViewCreated(view: View) {
    text(R.id.dialog_title, string(R.string.favorite_destination_cancel_title))
    button(R.id.dialog_negative, string(R.string.home_dialog_cancel)) { close() }
    text(R.id.dialog_positive, string(R.string.favorite_destination_cancel))
  }

  override fun onSubmitCancelClicked() {
    showLoading(true)
    complete(component.appDependencies().driverRepository.cancelFavoriteDestination(args.getString(KEY_ID)!!)) {
      (targetController as? Listener)?.onCancelled()
      close()
    }
  }

  /** A refused cancel says why and offers the buttons again. */
  override fun showError(message: String) {
    showLoading(false)
    super.showError(message)
  }

  private fun showLoading(isLoading: Boolean) {
    screenView.findViewById<View>(R.id.dialog_buttons)!!.visibility = if (isLoading) View.GONE else View.VISIBLE
    screenView.findViewById<View>(R.id.dialog_loading)!!.visibility = if (isLoading) View.VISIBLE else View.GONE
  }

  companion object {
    private const val KEY_ID = "activeFavoriteDestinationId"

    fun create(activeFavoriteDestinationId: String, listener: Listener): CancelFavoriteDestinationDialogController =
      CancelFavoriteDestinationDialogController(Bundle().apply { putString(KEY_ID, activeFavoriteDestinationId) })
        .apply { targetController = listener as Controller }
  }
}
