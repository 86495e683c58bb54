package taxi.tap30.driver.ui.controller

import android.os.Bundle

/**
 * The dialog over the active favourite destination: its submit button (bound in
 * [ActiveFavoriteDestinationDialogController_ViewBinding]) ends it.
 */
abstract class ActiveFavoriteDestinationDialogController(args: Bundle?) : ScreenController(args) {

    abstract fun onSubmitCancelClicked()
}
