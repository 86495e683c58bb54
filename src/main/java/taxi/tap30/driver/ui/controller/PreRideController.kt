/*
 * Hosts home in a child router inside the controller container and wires the menu buttons to
 * destinations. navigateTo maps each destination to its screen and pushes it on this controller's
 * router with horizontal transitions. While attached, a coroutine scope on the main dispatcher
 * listens to application events and leads to revenue on the negative-credit event. Detaching
 * cancels that scope, and each attach makes a new one.
 */
package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.ComponentProvider
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import feedback.FaqTopic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import presenters.HomePresenter
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.FaqTag

/**
 * The signed-in driver's screen before a ride: home in its container, the menu below it, and the
 * places home's notices and the menu lead to.
 */
class PreRideController : Controller() {

  /** Where home's notices and the menu lead. */
  enum class Destination { MESSAGE, TUTORIAL, REVENUE, PROFILE, SUPPORT, SOS, SETTINGS }

  /**
   * Null before the first attach. It is replaced on each attach and cancelled on detach.
   */
  private var events: CoroutineScope? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View =
    inflater.inflate(R.layout.controller_pre_ride, container, false).apply {
      val childRouter = getChildRouter(findViewById<ViewGroup>(R.id.controllerContainer)!!)
      // The root is set only when the child router has none. A restored router therefore keeps its
      // stack instead of getting a second home.
      if (!childRouter.hasRootController()) childRouter.setRoot(RouterTransaction.with(HomeController()))
      // Each menu button id is paired with its destination, and each button gets a click listener
      // that calls navigateTo.
      mapOf(R.id.pre_ride_revenue to Destination.REVENUE, R.id.pre_ride_profile to Destination.PROFILE,
        R.id.pre_ride_support to Destination.SUPPORT, R.id.pre_ride_sos to Destination.SOS,
        R.id.pre_ride_settings to Destination.SETTINGS).forEach { (id, destination) ->
        findViewById<View>(id)!!.setOnClickListener { navigateTo(destination) }
      }
    }

  /**
   * Home's negative-credit action is sent as an application event: it leads to the revenue screen,
   * where the credit is increased.
   */
  override fun onAttach(view: View) {
    val appRepository = (activity!!.application as ComponentProvider).provideComponent().appDependencies().appStateRepository
    events = CoroutineScope(Dispatchers.Main + Job()).apply {
      launch {
        // consumeEach runs until the channel closes or the scope is cancelled in onDetach. Events
        // with any other name are ignored.
        appRepository.applicationEvents().consumeEach {
          if (it.name == HomePresenter.NEGATIVE_CREDIT_ACTION_EVENT) navigateTo(Destination.REVENUE)
        }
      }
    }
  }

  override fun onDetach(view: View) {
    events?.cancel()
  }

  fun navigateTo(destination: Destination) {
    val controller = when (destination) {
      Destination.MESSAGE -> InboxController()
      Destination.TUTORIAL -> TutorialCoursesController()
      Destination.REVENUE -> RevenueController()
      Destination.PROFILE -> ProfileController()
      // Support opens the FAQ, created with a tag made from the pre-ride topic's name.
      Destination.SUPPORT -> FaqController.create(FaqTag(FaqTopic.PRE_RIDE.name))
      Destination.SOS -> SOSController()
      Destination.SETTINGS -> SettingController()
    }
    // The screen is pushed on this controller's own router, not on the child router holding home,
    // so it stacks above this controller rather than inside home's container.
    router.pushController(RouterTransaction.with(controller)
      .pushChangeHandler(HorizontalChangeHandler()).popChangeHandler(HorizontalChangeHandler()))
  }

  companion object {
    fun createPreRideController(): Controller = PreRideController()
  }
}
