/*
 * Drives the driver's home screen: a map, a swipeable list of in-app notices (notifacks), an
 * online/offline toggle, a favorite-destination card and top snackbars. The presenter calls the
 * HomeView methods to render state, and button clicks are forwarded back to the presenter. The
 * presenter delegate is initialized in onCreateView, attached in onAttach, detached in onDetach
 * and destroyed in onDestroy. onViewCreated builds the notice adapter and wires the map, so any
 * view method that touches adapter or mapComposite must run after it. Each snackbar method
 * dismisses the current one first, so at most one stays referenced, and dispose pops open dialogs
 * and ends the Rx subscriptions.
 */
package taxi.tap30.driver.ui.controller

import adapters.NotifackAdapter
import analytics.AnalyticsAgent
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import base.BaseController
import builders.HomeComponentBuilder
import butterknife.BindView
import butterknife.OnClick
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import com.bluelinelabs.conductor.RouterTransaction
import com.google.android.material.floatingactionbutton.FloatingActionButton
import components.ComponentInjectable
import extensions.getString
import composite.MapComposite
import di.HomeComponent
import dialogs.DialogFactory
import extensions.setUpErrorMode
import extensions.setUpSuccessMode
import extensions.ViewExtensions
import extensions.toLatLng
import routing.RouterDialogPushOptions
import routing.RouterPushOptions
import home.BackgroundCheckAcceptListener
import home.BackgroundCheckDismissListener
import home.BackgroundDetailsCloseListener
import home.DevLocationCallback
import home.FavoriteDestinationCancelListener
import home.FavoriteDestinationDismissListener
import home.FavoriteMarkerCallback
import home.GoOfflineDialogCallback
import home.GoOfflineErrorHandler
import app.ui.bindings.HomeCameraIdleListener
import app.ui.bindings.NegativeCreditCloseClickListener
import app.ui.bindings.LoyaltyRegisterAction
import home.HomeView
import home.IgnoreErrorConsumer
import home.InboxClickListener
import home.InboxCloseListener
import home.InitialMapCallback
import home.LoadingAnimatorListener
import home.LocationPermissionCallback
import home.MapInitListener
import home.MockLocationCallback
import app.ui.bindings.MyLocationChangeListener
import app.ui.bindings.OfflineDialogResultHandler
import home.OverlayDialogEventConsumer
import home.OverlayPermissionDialogCallback
import home.HomePresenterLoaderDelegate
import home.BackgroundDetailsClickListener
import home.ToggleLoadingListener
import home.TutorialVideoClickListener
import home.TutorialVideoCloseListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import mapmodels.MockResult
import mapmodels.TileBounds
import mapmodels.TileId
import mapview.HeatmapLayer
import mapview.Marker
import factories.PresenterFactory
import notifack.NotifackType
import persian.toPersianDigits
import presenters.HomePresenter
import proposalnav.RideProposalNavigator
import app.data.repository.AppStateRepository
import scenes.TaggedPushOptions
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.DriverBackgroundInfo
import taxi.tap30.driver.core.entity.DriverMessage
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.FavoriteDestination
import taxi.tap30.driver.core.entity.Heatmap
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.corelegacy.controller.DialogController
import taxi.tap30.driver.ui.controller.favorite.FavoriteDestinationsController
import taxi.tap30.driver.ui.widget.ActiveFavoriteDestinationView
import taxi.tap30.driver.viewmodel.NotifackViewModel
import taxi.tap30.ui.shape.toRadiusBackground
import taxi.tap30.ui.snackbar.TopSnackBar
import taxi.tap30.ui.snackbar.TopSnackBarBuilder
import touch.NotifackSwipeCallback
import tracking.FlurryAnalyticsAgent

/**
 * Main page of Driver app
 */
class HomeController : BaseController<HomeComponent>(), ComponentInjectable,
  CancelFavoriteDestinationDialogController.Listener,
  HomeView {

  /**
   * A custom getter, so each read builds a new HomeComponentBuilder from the current
   * applicationContext rather than caching one.
   */
  override val componentBuilder: HomeComponentBuilder?
    get() = HomeComponentBuilder(applicationContext)
  /**
   * Owns the presenter's lifecycle; its four calls must stay paired with onCreateView, onAttach,
   * onDetach and onDestroy in that order.
   */
  private val presenterLoaderDelegate = HomePresenterLoaderDelegate()
  var presenterFactory: PresenterFactory<HomePresenter>? = null
  /**
   * Every click handler and callback guards with ::presenter.isInitialized, because reading a
   * lateinit before assignment throws UninitializedPropertyAccessException.
   */
  lateinit var presenter: HomePresenter

  lateinit var appStateRepository: AppStateRepository
  /**
   * Assigned in setupRecyclerView, which runs from onViewCreated; the notice methods below read it
   * and would throw if called earlier.
   */
  lateinit var adapter: NotifackAdapter
  lateinit var rideProposalNavigator: RideProposalNavigator
  lateinit var analyticsAgent: AnalyticsAgent
  lateinit var flurryAnalyticsAgent: FlurryAnalyticsAgent

  @BindView(R.id.recycler_view) lateinit var recyclerView: RecyclerView
  @BindView(R.id.my_location_fab) lateinit var myLocationFab: FloatingActionButton

  @BindView(R.id.btn_go_online) lateinit var btnGoOnline: Button
  @BindView(R.id.btn_go_offline) lateinit var btnGoOffline: Button

  @BindView(R.id.home_toggle_container_constraint_layout)
  lateinit var homeToggleContainerConstraintLayout: ConstraintLayout

  @BindView(R.id.loading_view) lateinit var loadingView: ProgressBar

  @BindView(R.id.active_favorite_destination)
  lateinit var activeFavoriteDestinationView: ActiveFavoriteDestinationView

  @BindView(R.id.favorite_location_layout) lateinit var favoriteLocationLayout: CardView

  // region getters
  override val layoutId: Int = R.layout.home
  /**
   * Duration in ms of the toggle constraint transition and the button animations;
   * animateToggleButtons uses 0 instead for the first status.
   */
  val toggleAnimationLength = 400L

  // endregion getters

  // region Variables
  lateinit var mapComposite: MapComposite
  /**
   * Read by removeFavoriteMarker, which removes it from the map but leaves this reference in
   * place.
   */
  var favoriteDestinationMarker: Marker? = null
  /**
   * Holds the one snackbar this controller manages; each show path dismisses it before replacing
   * it, and dispose dismisses it.
   */
  private var snackBar: TopSnackBar? = null
  /**
   * Mirrors the FAB's current state so updateMyLocationViewState only calls show/hide on an actual
   * change; it starts DISABLED.
   */
  private var myLocationViewState = MyLocationViewState.DISABLED
  var currentDevLocationMarker: Marker? = null
  /**
   * Ensures the camera follows the driver's location only once, on the first update after the
   * controller is created.
   */
  private var hasMovedToMyLocation = false
  @JvmField var goOfflineDialog: DialogController? = null
  private var goOfflineDisposable: Disposable? = null
  private var overlayPermissionDialog: DialogController? = null
  private var dialogEventsDisposable: Disposable? = null
  /**
   * Last status rendered by updateDriverOnlineStatus; null means nothing has been rendered yet,
   * and revertOnlineStatus re-renders this value.
   */
  private var driverStatus: DriverStatus? = null
  /**
   * Last heatmap given to showHeatmap, kept so that an equal heatmap returns early.
   */
  private var heatmap: Heatmap? = null
  /**
   * Starts with no colored tiles and 40% opacity; showHeatmap replaces its tiles.
   */
  var heatmapLayer: HeatmapLayer = HeatmapLayer(emptyMap()).apply { alpha = 0.4f }

  // endregion Variables

  fun setupRecyclerView() {
    // The !! throws if the controller has no application context, so this must only run while
    // attached, as it does from onViewCreated.
    adapter = NotifackAdapter(applicationContext!!)
    recyclerView.layoutManager = LinearLayoutManager(applicationContext)
    // The swipe callback gets the same adapter instance, so swiped rows are handled against the
    // list that is shown.
    ItemTouchHelper(NotifackSwipeCallback(adapter)).attachToRecyclerView(recyclerView)
    recyclerView.adapter = adapter
  }

  // region events
  @OnClick(R.id.btn_go_online)
  fun onOnlineClicked() {
    if (::presenter.isInitialized) {
      // Requests the online waiting-for-proposal state directly; unlike the offline button, no
      // confirmation step runs from here.
      presenter.updateDriverStatus(DriverStatus.Online.WaitingForProposal)
    }
  }

  @OnClick(R.id.btn_go_offline)
  fun onOfflineClicked() {
    if (::presenter.isInitialized) {
      // Passes no target status: the presenter decides what happens, and showGoOfflineConfirmation
      // is one view method it can call.
      presenter.onlineStatusClicked()
    }
  }

  @OnClick(R.id.my_location_fab)
  fun onMyLocationClicked() {
    if (::presenter.isInitialized) {
      presenter.onMyLocationClicked()
      // After recentering, the FAB is hidden and disabled; it returns only when
      // updateMyLocationViewState(ENABLED) is called again, for example through
      // updateMyLocationButtonState with an Online status.
      updateMyLocationViewState(MyLocationViewState.DISABLED)
    }
  }

  fun onNegativeCreditActionClicked() {
    // The snackbar is dismissed even when the presenter is not ready, so the tap always clears it.
    snackBar?.dismiss()
    if (::presenter.isInitialized) {
      presenter.sendOnNegativeCreditActionClickedEvent()
    }
  }

  /**
   * Update visibility of [myLocationFab] based on [newState]
   */
  fun updateMyLocationViewState(newState: MyLocationViewState) {
    // Acts only on a transition: ENABLED while already ENABLED makes no show() call; DISABLED
    // after ENABLED disables and hides the FAB.
    when (newState) {
      MyLocationViewState.ENABLED -> {
        if (myLocationViewState == MyLocationViewState.DISABLED) {
          myLocationFab.apply {
            isEnabled = true
            show()
          }
        }
      }
      MyLocationViewState.DISABLED -> {
        if (myLocationViewState == MyLocationViewState.ENABLED) {
          myLocationFab.apply {
            isEnabled = false
            hide()
          }
        }
      }
    }
    // Stored in every case, so the next call compares against the latest requested state.
    myLocationViewState = newState
  }

  // endregion events

  // region perform navigation
  fun navigateToLoyaltyRegister() {
    // Both RouterPushOptions(false) are the change handlers for the push transition, matching the
    // push/pop pair used in showGoOfflineConfirmation.
    pushController(
      LoyaltyRegisterController.createController(this),
      RouterPushOptions(false),
      RouterPushOptions(false)
    )
  }

  fun showOverlayPermissionDialog() {
    // A new dialog is built on each call, and the field is overwritten; onActivityResult and
    // dispose work on whichever one is stored last.
    overlayPermissionDialog = DialogFactory.dialog(OverlayPermissionDialogCallback(this))
    // Dialog events go to OverlayDialogEventConsumer and errors are dropped by
    // IgnoreErrorConsumer; no observeOn is applied here, unlike the go-offline dialog.
    dialogEventsDisposable = overlayPermissionDialog!!.observeEvents()
      .subscribe(OverlayDialogEventConsumer(this), IgnoreErrorConsumer)

    // Show dialog with the parent controller's router
    pushControllerIntoParent(overlayPermissionDialog!!, RouterDialogPushOptions(false), RouterDialogPushOptions(false))
  }

  /**
   * Does nothing unless the parent is a PreRideController, because of the safe cast.
   */
  fun navigateToMessages() {
    (parentController as? PreRideController)?.navigateTo(PreRideController.Destination.MESSAGE)
  }
  // endregion perform navigation

  // region view lifecycle

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup
  ): View {
    // super inflates the layout, and the presenter is set up only afterwards, so it exists by the
    // time the view is returned.
    val view = super.onCreateView(inflater, container)
    // initialize the presenter and bind it to its given view
    presenterLoaderDelegate.initialize(this, presenterFactory)
    return view
  }

  override fun onAttach(view: View) {
    super.onAttach(view)
    // The view is attached to the presenter before the permission request, so a synchronous
    // permission result can already reach it.
    presenterLoaderDelegate.attachView(this)
    requestLocationPermission()
    analyticsAgent.reportSelectedHomeNavigationItem()
  }

  /**
   * The result reaches LocationPermissionCallback, either from checkPermission or later through
   * onRequestPermissionsResult.
   */
  fun requestLocationPermission() {
    // The phone state is asked for with it: on API 31+ the proposal polling reads the call state.
    checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, LocationPermissionCallback(this), Manifest.permission.READ_PHONE_STATE)
  }

  override fun onDetach(view: View) {
    // Detaches before super runs, mirroring onAttach, where the attach happens after super.
    presenterLoaderDelegate.detachView()
    super.onDetach(view)
  }

  override fun onDestroy() {
    presenterLoaderDelegate.destroy(this)
    super.onDestroy()
  }

  override fun onChangeEnded(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
    super.onChangeEnded(changeHandler, changeType)
    // Only when this controller finishes being pushed in, not on pop or on the exit changes, is
    // the presenter asked about the widget permission.
    if (changeType == ControllerChangeType.PUSH_ENTER) {
      if (::presenter.isInitialized) {
        presenter.showWidgetPermission()
      }
    }
  }

  override fun onViewCreated(view: View) {
    super.onViewCreated(view)

    flurryAnalyticsAgent.reportVisitingHome()
    // Creates adapter; the notice methods need this to have run.
    setupRecyclerView()
    favoriteLocationLayout.background = GradientDrawable()
      .toRadiusBackground("#FFFFFF", ViewExtensions.getDpToPixel(6))

    // The map composite survives view recreation and is built only once per controller instance,
    // while the listeners below are registered on every onViewCreated.
    if (!::mapComposite.isInitialized)
      mapComposite = MapComposite(appStateRepository.mapStyle, MapInitListener(this))

    mapComposite.apply {
      addOnCameraIdleListener(HomeCameraIdleListener(this@HomeController))
      setOnMyLocationChangedListener(MyLocationChangeListener(this@HomeController))
      this@HomeController.compose(this)
      // Initial map work is queued with deferred, the same path used for later dev-location, mock
      // and favorite-marker work.
      deferred(InitialMapCallback(this@HomeController))
    }
  }

  override fun dispose() {
    // The dialogs were pushed into the parent router, so they are popped from there and their
    // fields cleared before super tears down this controller.
    goOfflineDialog?.also { dialog ->
      // Remove dialogController from parent router.
      parentController?.router?.let { router -> RouterUtils.safePopController(router, dialog) }
      goOfflineDialog = null
    }
    overlayPermissionDialog?.also { dialog ->
      parentController?.router?.let { router -> RouterUtils.safePopController(router, dialog) }
      overlayPermissionDialog = null
    }
    // Ends both dialog subscriptions so their handlers cannot reach this controller after
    // disposal.
    dialogEventsDisposable?.dispose()
    goOfflineDisposable?.dispose()

    snackBar?.dismiss()
    // Guarded because the bound view is unset if dispose runs before the view was ever created.
    if (::activeFavoriteDestinationView.isInitialized) {
      activeFavoriteDestinationView.dispose()
    }
    super.dispose()
  }

  override fun injectDependencies(component: HomeComponent) {
    component.injectTo(this)
  }
  // endregion view lifecycle

  // region view methods
  override fun hidePickFavoriteDestination() {
    favoriteLocationLayout.visibility = View.GONE
  }

  override fun showPickFavoriteDestination() {
    favoriteLocationLayout.visibility = View.VISIBLE
  }

  @OnClick(R.id.favorite_location_layout)
  fun onFavoriteClicked() {
    val id = R.id.controllerContainer
    // The push is tagged with the controllerContainer id, using the same options for both
    // transition handlers.
    pushController(
      FavoriteDestinationsController(),
      TaggedPushOptions(listOf(id), false),
      TaggedPushOptions(listOf(id), false)
    )
  }

  /**
   * Runs when the cancel dialog opened by cancelFavoriteDestination reports back: the marker and
   * card go away, then the presenter refetches the real status.
   */
  override fun onCancelled() {
    removeFavoriteMarker()
    activeFavoriteDestinationView.visibility = View.GONE
    if (::presenter.isInitialized) {
      presenter.fetchFavoriteDestinationsStatus()
    }
  }

  fun removeFavoriteMarker() {
    favoriteDestinationMarker?.let { mapComposite.removeMarker(it) }
  }

  override fun hideActiveFavoriteDestination() {
    removeFavoriteMarker()
    activeFavoriteDestinationView.apply {
      visibility = View.GONE
    }
  }

  override fun checkSystemAlertPermission() {
    // Before API 23, overlays need no runtime grant, so nothing is shown; from 23 the dialog
    // appears only while canDrawOverlays is false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(applicationContext)) {
      showOverlayPermissionDialog()
    }
  }

  override fun onJoinedLoyaltyClubSuccessfully() {
    snackBar?.dismiss()
    // Replaces any visible snackbar with a success-styled one.
    snackBar =
      TopSnackBarBuilder(activity!!, getString(2131755275)!!)
        .setUpSuccessMode()
        .build()
    snackBar?.show()
  }

  override fun toggleDriverStatusLoading(showLoading: Boolean) {
    // Only when a view exists: the spinner fades in from 10 dp below over 200 ms, and both buttons
    // stop taking taps and lose their labels; updateDriverOnlineStatus restores clickability,
    // labels and the off image.
    view?.let {
      loadingView.apply {
        visibility = View.VISIBLE
        alpha = 0f
        translationY = ViewExtensions.getDpToPixel(10).toFloat()
        animate()
          ?.alpha(1f)
          ?.translationY(0f)
          ?.setDuration(200L)
          ?.setListener(LoadingAnimatorListener(this@HomeController))
          ?.start()
      }
      btnGoOffline.isClickable = false
      btnGoOffline.isFocusable = false
      btnGoOnline.isClickable = false
      btnGoOnline.isFocusable = false
      btnGoOffline.text = ""
      it.findViewById<Button>(R.id.btn_go_online)?.text = ""
      it.findViewById<ImageView>(R.id.off_button_image)?.visibility = View.GONE
    }

  }

  override fun navigateToMyLocationPosition(location: Location) {
    // Animates to the location at zoom 12, whereas centralizeDriverLocationOnMap jumps there
    // instantly at the same zoom.
    mapComposite.animateTo(location.toLatLng(), 12f)
  }

  override fun updateMyLocationPosition(location: Location) {
    // Only the first location moves the camera; later updates leave the user's panning alone.
    if (!hasMovedToMyLocation) {
      hasMovedToMyLocation = true
      navigateToMyLocationPosition(location)
    }
  }

  override fun updateMyLocationButtonState(driverOnlineStatus: DriverStatus) {
    // An exhaustive when over the sealed status: any Online subtype enables the FAB and Offline
    // disables it.
    updateMyLocationViewState(
      when (driverOnlineStatus) {
        is DriverStatus.Online -> MyLocationViewState.ENABLED
        DriverStatus.Offline -> MyLocationViewState.DISABLED
      }
    )
  }

  override fun showUnreadMessagesNotif(count: Int) {
    // A positive count adds an inbox notice with the count in Persian digits; enforce = true is
    // passed to addNotifack, as for every notice added here.
    if (count > 0) {
      adapter.addNotifack(
        notifack = NotifackViewModel.Standard(
          type = NotifackType.ADVANCED_INBOX_UNREAD_MESSAGE,
          message = String.format(
            getString(R.string.advanced_inbox_unread_massages)!!,
            count.toPersianDigits(false)
          ),
          action = getString(R.string.advanced_inbox_see_unread_massages)!!,
          onActionClickListener = InboxClickListener(this),
          onCloseClickListener = InboxCloseListener(this)
        ), enforce = true
      )
    } else adapter.notifacks.withIndex().reversed().forEach {
      // The loop walks indices from last to first so each removal leaves the unvisited indices
      // valid: with inbox notices at 0 and 2, index 2 is removed first and 0 still points at the
      // right row.
      if (it.value.type == NotifackType.ADVANCED_INBOX_UNREAD_MESSAGE) adapter.removeNotifack(it.index)
    }
  }

  override fun showUnreadVideoCount(count: Int) {
    // Same add-or-remove pattern as the inbox notice, with a clapperboard icon; the action label
    // reuses the inbox "see" string.
    if (count > 0) {
      adapter.addNotifack(
        notifack = NotifackViewModel.TutorialVideo(
          type = NotifackType.TUTORIAL_UNSEEN_VIDEO,
          message = String.format(
            getString(R.string.tutorial_unseen_videos)!!,
            count.toPersianDigits(false)
          ),
          action = getString(R.string.advanced_inbox_see_unread_massages)!!,
          icon = R.drawable.ic_clapperboard,
          onActionClickListener = TutorialVideoClickListener(this),
          onCloseClickListener = TutorialVideoCloseListener(this)
        ), enforce = true
      )
    } else adapter.notifacks.withIndex().reversed().forEach {
      if (it.value.type == NotifackType.TUTORIAL_UNSEEN_VIDEO) adapter.removeNotifack(it.index)
    }
  }

  override fun showHeatmap(heatmap: Heatmap) {
    // Returns early when the heatmap equals the one last shown, so repeated polls cost nothing.
    if (heatmap == this.heatmap) return

    this.heatmap = heatmap
    // Each tile list becomes a list of TileBounds built from its corners, and each key is then
    // wrapped in TileId; a key with two tiles maps to TileId(key) with two bounds.
    val coloredTiles = heatmap.tiles.mapValues { (_, tiles) ->
      tiles.map { tile ->
        TileBounds(
          bottomLeftLatLng = tile.bottomLeft.toLatLng(),
          topRightLatLng = tile.topRight.toLatLng()
        )
      }
    }.mapKeys {
      TileId(it.key)
    }

    // The layer is only reassigned when the converted tiles differ from what it already holds.
    if (heatmapLayer.coloredTiles == coloredTiles) return
    heatmapLayer.coloredTiles = coloredTiles
  }

  override fun showLoyaltyAlert() {
    // Adds a loyalty notice with a 16-size icon whose action runs LoyaltyRegisterAction;
    // hideLoyaltyAlert removes it.
    adapter.addNotifack(
      notifack = NotifackViewModel.Standard(
        icon = ContextCompat.getDrawable(applicationContext!!, R.drawable.ic_loyalty),
        iconSize = 16f,
        type = NotifackType.LOYALTY,
        title = getString(R.string.trollhunter_notif),
        action = getString(R.string.trollhunter_go_to_register)!!,
        onActionClickListener = LoyaltyRegisterAction(this)
      ), enforce = true
    )
  }

  override fun hideLoyaltyAlert() {
    // Reverse iteration, as in the unread notices, keeps indices valid while removing.
    adapter.notifacks.withIndex().reversed().forEach { (index, notifack) ->
      if (notifack.type == NotifackType.LOYALTY)
        adapter.removeNotifack(index)
    }
  }

  override fun showInboxSection() {
  }


  override fun showBackgroundCheckAlert(driverBackgroundInfo: DriverBackgroundInfo) {

    // The details listener captures this driverBackgroundInfo, so its details screen opens for the
    // info passed here.
    adapter.addNotifack(
      notifack = NotifackViewModel.BackgroundCheckNotifackViewModel(
        driverBackgroundInfo = driverBackgroundInfo,
        onPayButtonClickListener = BackgroundCheckAcceptListener(this),
        onDetailsButtonClickListener = BackgroundDetailsClickListener(this, driverBackgroundInfo),
        onCloseClickListener = BackgroundCheckDismissListener(this)
      ),
      enforce = true
    )
  }

  override fun updateBackgroundPaymentLoading(paymentLoading: Boolean) {

    // The row is updated in place through a payload on notifyItemChanged; the notice itself is not
    // replaced, and every BACKGROUND_CHECK row gets it.
    adapter.notifacks.forEachIndexed { index: Int, viewModel ->
      if (viewModel.type == NotifackType.BACKGROUND_CHECK)
        adapter.notifyItemChanged(index, NotifackAdapter.BackgroundCheck.Payload(paymentLoading = paymentLoading))
    }
  }

  override fun showBackgroundTollIsPaidMessage() {

    // Marks loading as complete on every background-check row before the success snackbar replaces
    // any current one.
    adapter.notifacks.forEachIndexed { index: Int, viewModel ->
      if (viewModel.type == NotifackType.BACKGROUND_CHECK)
        adapter.notifyItemChanged(index, NotifackAdapter.BackgroundCheck.Payload(loadingComplete = true))
    }
    snackBar?.dismiss()
    snackBar =
      TopSnackBarBuilder(activity!!, getString(R.string.text_success)!!)
        .setUpSuccessMode()
        .build()
    snackBar?.show()
  }

  override fun showBackgroundPaymentFailure(message: String) {

    snackBar?.dismiss()
    // Error snackbar with the action icon shown, unlike showError, which hides it.
    snackBar = TopSnackBarBuilder(activity!!, message)
      .showActionIcon(true)
      .setUpErrorMode(applicationContext)
      .build()
    snackBar?.show()
  }

  // endregion view methods

  // region helpers

  /**
   * Show the go-offline confirmation dialog, or go offline directly when there is no parent router
   */
  override fun showGoOfflineConfirmation(message: DriverMessage) {

    // A fresh dialog is built on every call, even when the no-router path below ends up not
    // showing it.
    goOfflineDialog = DialogFactory.dialog(GoOfflineDialogCallback(this))
    // Results are observed on the main thread because the handler touches views. The subscription
    // is disposed in dispose(), or here when the confirmation is asked again.
    goOfflineDisposable?.dispose()
    goOfflineDisposable = goOfflineDialog!!.observeEvents()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(OfflineDialogResultHandler(this), GoOfflineErrorHandler(this))

    // With a parent router the dialog is pushed there and its result arrives in
    // OfflineDialogResultHandler; without one the driver goes offline at once.
    val router = parentController?.router
    if (router != null) {
      router.pushController(
        RouterTransaction.with(goOfflineDialog!!)
          .popChangeHandler(RouterDialogPushOptions(false))
          .pushChangeHandler(RouterDialogPushOptions(false))
      )
      return
    }
    if (::presenter.isInitialized) {
      presenter.updateDriverStatus(DriverStatus.Offline)
    }
  }

  override fun showError(message: String?) {
    // A null message changes nothing, and any current snackbar stays.
    if (message == null) return

    snackBar?.dismiss()
    snackBar = TopSnackBarBuilder(activity!!, message).showActionIcon(false)
      .setUpErrorMode(applicationContext).build()
    snackBar?.show()
  }

  override fun showNetworkError() {
    // Nothing is shown if the string lookup returns null.
    getString(R.string.connectivity_onConnectionMediumIssueMessage)
      ?.also { showSmallMessage(it) }
  }

  override fun showNegativeCreditError(message: String?) {
    if (message == null) return

    snackBar?.dismiss()
    // The error snackbar gets an action text, and its close listener receives the same message.
    snackBar = TopSnackBarBuilder(activity!!, message)
      .showActionIcon(false)
      .setUpErrorMode(applicationContext)
      .setActionText(
        getString(R.string.negative_credit_error_action)!!
      )
      .setOnCloseClickListener(NegativeCreditCloseClickListener(this, message))
      .build()
    snackBar?.show()
  }

  override fun showDriverDevLocation(latitude: Float, longitude: Float) {
    // The old dev marker is removed now, but the reference is not cleared; the new one is placed
    // through a deferred map callback with the given coordinates.
    currentDevLocationMarker?.also { mapComposite.removeMarker(it) }
    mapComposite.deferred(DevLocationCallback(this, latitude, longitude))
  }

  override fun updateDriverOnlineStatus(driverOnlineStatus: DriverStatus) {
    // True only on the first status update this controller receives (driverStatus still null), not
    // whenever the previous status was Offline. It is passed to animateToggleButtons as
    // isFirstStatus, so the first render uses a 0 ms animation.
    val isFirstStatus = driverStatus == null
    val toggleContainer = homeToggleContainerConstraintLayout

    // Stored before rendering so that revertOnlineStatus can replay it later.
    driverStatus = driverOnlineStatus

    val isDriverOnline = driverOnlineStatus is DriverStatus.Online
    // Offline uses a red spinner tint and online the inverse text color, applied below with
    // MULTIPLY.
    var spinnerColor = R.color.colorRedPrimary
    if (isDriverOnline)
      spinnerColor = R.color.colorTextInverse

    // Restores the off image that toggleDriverStatusLoading hid.
    view?.findViewById<ImageView>(R.id.off_button_image)?.visibility = View.VISIBLE

    val toggleConstraints = ConstraintSet()
    // Target constraints are read from the on or off toggle layout; they are applied inside the
    // delayed transition below, so the change animates.
    toggleConstraints.clone(
      toggleContainer.context,
      if (driverOnlineStatus is DriverStatus.Online) R.layout.layout_toggle_on else R.layout.layout_toggle_off
    )

    animateToggleButtons(driverOnlineStatus, isFirstStatus)

    loadingView.apply {
      visibility = View.INVISIBLE
      indeterminateDrawable?.setColorFilter(
        ContextCompat.getColor(applicationContext!!, spinnerColor),
        PorterDuff.Mode.MULTIPLY
      )
    }

    btnGoOffline.apply {
      // Offline is tappable only while online, and online only while offline, reversing what
      // toggleDriverStatusLoading did; the labels blanked there are also restored here.
      isClickable = isDriverOnline
    }
    btnGoOnline.isClickable = driverOnlineStatus == DriverStatus.Offline
    btnGoOffline.text = getString(R.string.authorization_go_offline)
    btnGoOnline.text = getString(R.string.authorization_go_online)
    // beginDelayedTransition must come before applyTo so the constraint change animates over 400
    // ms; any throwable is printed, and the button state set above stays.
    try {
      TransitionManager.beginDelayedTransition(
        toggleContainer,
        AutoTransition().apply {
          interpolator = FastOutSlowInInterpolator()
          duration = toggleAnimationLength
        }
      )
      toggleConstraints.applyTo(toggleContainer)
    } catch (e: Throwable) {
      e.printStackTrace()
    }
  }

  override fun revertOnlineStatus() {
    // Replays the last stored status; it does nothing if none was ever set. Because driverStatus
    // is then non-null, the replay is animated.
    driverStatus?.apply(this::updateDriverOnlineStatus)
  }

  override fun toggleShowShouldPickMockLocation(show: Boolean) {
    // Hiding removes the dev marker and clears its reference; show = true does nothing here.
    if (!show) {
      currentDevLocationMarker?.let { mapComposite.removeMarker(it) }
      currentDevLocationMarker = null
    }
  }

  override fun activateMockLocation(
    active: Boolean,
    intervalMilliseconds: Int,
    onFinish: (MockResult) -> Unit
  ) {
    // The mock-location work is queued on the map with the caller's active flag, interval and
    // completion callback.
    mapComposite.deferred(
      MockLocationCallback(
        this, active, intervalMilliseconds, onFinish))
  }

  override fun showActiveFavoriteDestination(
    startTimeMillis: Long?,
    endTimeMillis: Long?,
    favoriteDestination: FavoriteDestination?
  ) {
    // The marker is redrawn only when both the destination and its location exist, but the card is
    // shown in every case, with a possibly null label.
    if (favoriteDestination != null && favoriteDestination.location != null) {
      removeFavoriteMarker()
      mapComposite.deferred(FavoriteMarkerCallback(this, favoriteDestination))
    }

    activeFavoriteDestinationView.apply {
      visibility = View.VISIBLE

      setUp(
        favoriteDestination = favoriteDestination?.label,
        startTimeMillis = startTimeMillis,
        endTimeMillis = endTimeMillis,
        onDismiss = FavoriteDestinationDismissListener(this@HomeController),
        onCancel = FavoriteDestinationCancelListener(this@HomeController, favoriteDestination)
      )
    }
  }

  override fun centralizeDriverLocationOnMap(driverLocation: Location?) {
    // A null location leaves the camera where it is.
    driverLocation ?: return
    mapComposite.moveTo(driverLocation.toLatLng(), 12f)
  }
  // endregion helpers

  // region custom types
  enum class MyLocationViewState { ENABLED, DISABLED }

  fun animateToggleButtons(driverOnlineStatus: DriverStatus, isFirstStatus: Boolean) {
    // The first status snaps straight to its final state (0 ms); later changes animate over 400
    // ms, and every slide uses 20 dp converted to pixels.
    val animationLength = if (isFirstStatus) 0L else toggleAnimationLength
    val translation = ViewExtensions.getDpToPixel(20).toFloat()
    // Inside this block, this is the root View, so ToggleLoadingListener receives the view rather
    // than the controller, and each !! lookup throws if the layout lacks that id.
    view?.apply {
      // The toggle's spinner (the bound loadingView) fades out.
      val loadingView = findViewById<ProgressBar>(R.id.loading_view)

      // The spinner always fades out over 200 ms, whatever the status.
      loadingView?.animate()
        ?.alpha(0f)
        ?.translationY(0f)
        ?.setListener(ToggleLoadingListener(this))
        ?.setDuration(200L)
        ?.start()

      // Offline: the logo and its text slide 20 dp right and fade out, the offline button and off
      // image fade out, and the online button fades in back to y = 0.
      if (driverOnlineStatus == DriverStatus.Offline)
        findViewById<ImageView>(R.id.logo)!!.apply {
          animate()
            .translationX(translation)
            .alpha(0f)
            .setDuration(animationLength)
            .setStartDelay(0)
            .setInterpolator(DecelerateInterpolator())
            .start()

        }

      findViewById<TextView>(R.id.logo_text)!!.apply {
        if (driverOnlineStatus == DriverStatus.Offline)
          animate()
            .translationX(translation)
            .alpha(0f)
            .setDuration(animationLength)
            .setStartDelay(0)
            .setInterpolator(DecelerateInterpolator())
            .start()
      }
      if (driverOnlineStatus == DriverStatus.Offline) {
        btnGoOffline.animate()
          .alpha(0f)
          .setDuration(animationLength)
          .setStartDelay(0)
          .setInterpolator(OvershootInterpolator())
          .start()

        findViewById<ImageView>(R.id.off_button_image)!!.animate()
          .alpha(0f)
          .setDuration(animationLength)
          .setStartDelay(0)
          .setInterpolator(DecelerateInterpolator())
          .start()

        btnGoOnline.animate()
          .alpha(1f)
          .setDuration(animationLength)
          .setStartDelay(0)
          .translationY(0f)
          .setInterpolator(OvershootInterpolator())
          .start()
      } else {
        // Online: the logo and text are first put at the hidden offset so that they always slide
        // in from 20 dp right; with 0 ms they land at their final place at once.
        findViewById<ImageView>(R.id.logo)!!.translationX = translation
        findViewById<TextView>(R.id.logo_text)!!.translationX = translation
        findViewById<ImageView>(R.id.logo)!!.alpha = 0f
        findViewById<TextView>(R.id.logo_text)!!.alpha = 0f

        findViewById<ImageView>(R.id.logo)!!.animate()
          .translationX(0f)
          .alpha(1f)
          .setDuration(animationLength)
          .setStartDelay(0)
          .setInterpolator(DecelerateInterpolator())
          .start()

        findViewById<TextView>(R.id.logo_text)!!.animate()
          .translationX(0f)
          .alpha(1f)
          .setDuration(animationLength)
          .setStartDelay(0)
          .setInterpolator(DecelerateInterpolator())
          .start()

        // The offline button and off image fade in while the online button fades out, the reverse
        // of the offline branch.
        btnGoOffline.animate()
          .alpha(1f)
          .setDuration(animationLength)
          .setStartDelay(0)
          .setInterpolator(OvershootInterpolator())
          .start()

        findViewById<ImageView>(R.id.off_button_image)!!.animate()
          .alpha(1f)
          .setDuration(animationLength)
          .setStartDelay(0)
          .setInterpolator(DecelerateInterpolator())
          .start()

        btnGoOnline.animate()
          .alpha(0f)
          .setDuration(animationLength)
          .setStartDelay(0)
          .setInterpolator(OvershootInterpolator())
          .start()
      }
    }
  }
  // endregion custom types

  // region Intents Handlers

  fun openBackgroundDetails(driverBackgroundCheckResultId: Int) {
    // The details screen gets a close listener tied to this controller and is pushed with
    // non-default options for both transitions.
    pushController(
      BackgroundDetailsController.createBackgroundDetailsController(
        driverBackgroundCheckResultId,
        BackgroundDetailsCloseListener(this)
      ),
      RouterPushOptions(false),
      RouterPushOptions(false)
    )
  }

  fun cancelFavoriteDestination(favoriteDestination: FavoriteDestination) {
    // Any exception from the push is swallowed by runCatching; this controller is the listener, so
    // a cancel comes back through onCancelled.
    kotlin.runCatching {
      pushController(
        CancelFavoriteDestinationDialogController.create(
          activeFavoriteDestinationId = favoriteDestination.id,
          listener = this
        ),
        RouterDialogPushOptions(false),
        RouterDialogPushOptions(false)
      )
    }
  }

  // endregion Intents handlers

  fun onOverlayPermissionDialogAction(dialogAction: DialogController.DialogResult) {
    when (dialogAction) {
      // A positive click shows the dialog's loading state and opens the overlay settings for this
      // package with request code 2084, which onActivityResult matches; any other result just
      // dismisses the dialog.
      DialogController.DialogResult.ON_POSITIVE_CLICKED -> {
        overlayPermissionDialog?.showLoading()
        val myPackageName = "package:${applicationContext!!.packageName}"
        startActivityForResult(
          Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(myPackageName)
          ), 2084
        )
      }

      else -> overlayPermissionDialog?.dismiss()
    }
  }

  /**
   * Back from the overlay settings: the dialog goes once the permission is there, otherwise it asks
   * again.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Results for other request codes are ignored. The recheck shows a new dialog if the overlay
    // grant is still missing.
    if (requestCode != 2084) return
    overlayPermissionDialog?.dismiss()
    overlayPermissionDialog = null
    checkSystemAlertPermission()
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    if (requestCode == PERMISSION_REQUEST_CODE) {
      // Only the first grant result is read, and an empty array counts as denied.
      LocationPermissionCallback(this).invoke(grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
    }
  }
}
