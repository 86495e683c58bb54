package home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.ui.bindings.HomeCameraIdleListener
import com.google.android.gms.maps.model.LatLng
import composite.MapComposite
import extensions.getString
import extensions.toLatLng
import io.reactivex.functions.Consumer
import logging.Logger
import mapmodels.MockResult
import mapview.MapView
import notifack.NotifackType
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.DriverBackgroundInfo
import taxi.tap30.driver.core.entity.FavoriteDestination
import taxi.tap30.driver.corelegacy.controller.DialogController
import taxi.tap30.driver.ui.controller.HomeController
import taxi.tap30.driver.ui.controller.PreRideController

/** Pay button of the background-check notice. */
class BackgroundCheckAcceptListener(private val controller: HomeController) : () -> Unit {
  override fun invoke() = controller.presenter.onBackgroundCheckPayClicked()
}

/** Close button of the background-check notice: the notice goes and is not shown again. */
class BackgroundCheckDismissListener(private val controller: HomeController) : () -> Unit {
  override fun invoke() {
    controller.adapter.notifacks.withIndex().reversed().forEach {
      if (it.value.type == NotifackType.BACKGROUND_CHECK) controller.adapter.removeNotifack(it.index)
    }
    controller.presenter.onBackgroundCheckDismissed()
  }
}

/** Details button of the background-check notice. */
class BackgroundDetailsClickListener(private val controller: HomeController, private val driverBackgroundInfo: DriverBackgroundInfo) : () -> Unit {
  override fun invoke() = controller.openBackgroundDetails(driverBackgroundInfo.id)
}

/** Closing the background-check details goes back to home. */
class BackgroundDetailsCloseListener(private val controller: HomeController) : () -> Unit {
  override fun invoke() {
    controller.router.popCurrentController()
  }
}

/** Marks the developer's mock position once the map is there. */
class DevLocationCallback(private val controller: HomeController, private val latitude: Float, private val longitude: Float) : (MapView) -> Unit {
  override fun invoke(map: MapView) {
    controller.currentDevLocationMarker =
      controller.mapComposite.addMarker(LatLng(latitude.toDouble(), longitude.toDouble()), 0, map.context)
  }
}

/** Cancel on the active favourite banner. */
class FavoriteDestinationCancelListener(private val controller: HomeController, private val favoriteDestination: FavoriteDestination?) : () -> Unit {
  override fun invoke() {
    favoriteDestination?.let(controller::cancelFavoriteDestination)
  }
}

/** The favourite's time is over: the status is asked for again. */
class FavoriteDestinationDismissListener(private val controller: HomeController) : () -> Unit {
  override fun invoke() = controller.presenter.fetchFavoriteDestinationsStatus()
}

/** Marks the active favourite destination once the map is there. */
class FavoriteMarkerCallback(private val controller: HomeController, private val favoriteDestination: FavoriteDestination) : (MapView) -> Unit {
  override fun invoke(map: MapView) {
    favoriteDestination.location?.let {
      controller.favoriteDestinationMarker =
        controller.mapComposite.addMarker(it.toLatLng(), R.drawable.ic_destination_marker, map.context)
    }
  }
}

/** Texts of the go-offline confirmation. */
class GoOfflineDialogCallback(private val controller: HomeController) : (DialogController.Spec) -> Unit {
  override fun invoke(spec: DialogController.Spec) {
    spec.title = controller.getString(R.string.go_offline_title)
    spec.message = controller.getString(R.string.go_offline_message)
    spec.positiveText = controller.getString(R.string.authorization_go_offline)
    spec.negativeText = controller.getString(R.string.home_dialog_cancel)
  }
}

/** A failing dialog stream leaves no dialog to wait for. */
class GoOfflineErrorHandler(private val controller: HomeController) : Consumer<Throwable> {
  override fun accept(throwable: Throwable) {
    Logger.e(throwable.message)
    controller.goOfflineDialog = null
  }
}

/** Errors that change nothing on screen are only logged. */
object IgnoreErrorConsumer : Consumer<Throwable> {
  override fun accept(throwable: Throwable) {
    Logger.e(throwable.message)
  }
}

class InboxClickListener(private val controller: HomeController) : () -> Unit {
  override fun invoke() = controller.navigateToMessages()
}

/** Closing the inbox notice takes it away until the next count. */
class InboxCloseListener(private val controller: HomeController) : () -> Unit {
  override fun invoke() = controller.showUnreadMessagesNotif(0)
}

/** Each new map view asks for the heatmap at its centre without waiting for a camera move. */
class InitialMapCallback(private val controller: HomeController) : (MapView) -> Unit {
  override fun invoke(map: MapView) {
    HomeCameraIdleListener(controller).onCameraIdle(controller.mapComposite.zoom)
  }
}

/** The toggle's spinner has faded in. */
class LoadingAnimatorListener(private val controller: HomeController) : AnimatorListenerAdapter() {
  override fun onAnimationEnd(animation: Animator) {
    controller.loadingView.alpha = 1f
  }
}

/** With the location permission the map follows the GPS. */
class LocationPermissionCallback(private val controller: HomeController) : (Boolean) -> Unit {
  override fun invoke(granted: Boolean) {
    if (granted) controller.mapComposite.enableMyLocation()
  }
}

/** The map's first view: the heatmap layer goes on it. */
class MapInitListener(private val controller: HomeController) : (MapView) -> Unit {
  override fun invoke(map: MapView) {
    controller.mapComposite.addHeatmapLayer(controller.heatmapLayer)
  }
}

/** Starts or stops the mock-location run at the developer marker. */
class MockLocationCallback(
  private val controller: HomeController,
  private val active: Boolean,
  private val intervalMilliseconds: Int,
  private val onFinish: (MockResult) -> Unit
) : (MapView) -> Unit {
  override fun invoke(map: MapView) {
    controller.mapComposite.mockLocation(active, controller.currentDevLocationMarker?.position, intervalMilliseconds, onFinish)
  }
}

class OverlayDialogEventConsumer(private val controller: HomeController) : Consumer<DialogController.DialogResult> {
  override fun accept(result: DialogController.DialogResult) = controller.onOverlayPermissionDialogAction(result)
}

/** Texts of the "draw over other apps" request. */
class OverlayPermissionDialogCallback(private val controller: HomeController) : (DialogController.Spec) -> Unit {
  override fun invoke(spec: DialogController.Spec) {
    spec.title = controller.getString(R.string.overlay_permission_title)
    spec.message = controller.getString(R.string.overlay_permission_message)
    spec.positiveText = controller.getString(R.string.overlay_permission_settings)
    spec.negativeText = controller.getString(R.string.home_dialog_cancel)
  }
}

/** The toggle's spinner has faded out. */
class ToggleLoadingListener(private val root: View) : AnimatorListenerAdapter() {
  override fun onAnimationEnd(animation: Animator) {
    root.findViewById<View>(R.id.loading_view)?.visibility = View.INVISIBLE
  }
}

class TutorialVideoClickListener(private val controller: HomeController) : () -> Unit {
  override fun invoke() {
    (controller.parentController as? PreRideController)?.navigateTo(PreRideController.Destination.TUTORIAL)
  }
}

/** Closing the tutorial notice takes it away until the next count. */
class TutorialVideoCloseListener(private val controller: HomeController) : () -> Unit {
  override fun invoke() = controller.showUnreadVideoCount(0)
}
