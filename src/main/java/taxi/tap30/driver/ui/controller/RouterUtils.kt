package taxi.tap30.driver.ui.controller

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router

object RouterUtils {

  /** Pops [controller] only while it is still in [router]'s back stack. */
  fun safePopController(router: Router, controller: Controller) {
    if (router.backstack.any { it.controller == controller }) router.popController(controller)
  }
}
