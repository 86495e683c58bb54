package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import taxi.tap30.driver.R

/**
 * The signed-in driver's screen before a ride: home in its container, and the places home's
 * notices lead to.
 */
class PreRideController : Controller() {

  /** Where home's notices lead. */
  enum class Destination { MESSAGE, TUTORIAL }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View =
    inflater.inflate(R.layout.controller_pre_ride, container, false).apply {
      val childRouter = getChildRouter(findViewById<ViewGroup>(R.id.controllerContainer)!!)
      if (!childRouter.hasRootController()) childRouter.setRoot(RouterTransaction.with(HomeController()))
    }

  fun navigateTo(destination: Destination) {
    val controller = when (destination) {
      Destination.MESSAGE -> InboxController()
      Destination.TUTORIAL -> TutorialCoursesController()
    }
    router.pushController(RouterTransaction.with(controller)
      .pushChangeHandler(HorizontalChangeHandler()).popChangeHandler(HorizontalChangeHandler()))
  }

  companion object {
    fun createPreRideController(): Controller = PreRideController()
  }
}
