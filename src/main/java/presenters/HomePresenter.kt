package presenters

import android.content.Context
import api.errors.ErrorMappingKt
import app.data.repository.AppStateRepository
import app.data.repository.DeveloperSettingsStore
import app.data.repository.DriverLocationRepository
import app.data.repository.DriverRepository
import app.data.repository.DriverStatusStore
import app.data.repository.HeatmapRepository
import app.data.repository.LoyaltyRepository
import app.data.repository.MessageRepository
import app.data.repository.ServerTimeStore
import app.data.repository.TutorialRepository
import app.data.repository.UserSessionRepository
import app.driver.events.ServerConnectionEvent
import app.error.ErrorMessageParser
import errors.ErrorParser
import home.HomeView
import home.IgnoreErrorConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import mapmodels.MockResult
import rx.events.RxEventSource
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.ApplicationEvent
import taxi.tap30.driver.core.entity.DriverLocation
import taxi.tap30.driver.core.entity.DriverMessage
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.Location
import taxi.tap30.driver.core.entity.LoyaltyStatus
import taxi.tap30.driver.core.entity.ServerConnectionStatus
import javax.inject.Inject

/**
 * Home logic: the online/offline toggle through the server and the status store, the map (driver
 * position, heatmap under the camera, developer mock location) and the notices (inbox, tutorial
 * videos, loyalty club, background check, favourite destination, overlay permission, server out of
 * reach).
 */
class HomePresenter @Inject constructor(
  private val context: Context,
  private val driverRepository: DriverRepository,
  private val driverStatusStore: DriverStatusStore,
  private val heatmapRepository: HeatmapRepository,
  private val driverLocationRepository: DriverLocationRepository,
  private val messageRepository: MessageRepository,
  private val tutorialRepository: TutorialRepository,
  private val loyaltyRepository: LoyaltyRepository,
  private val userSessionRepository: UserSessionRepository,
  private val serverTimeStore: ServerTimeStore,
  private val developerSettingsStore: DeveloperSettingsStore,
  private val appStateRepository: AppStateRepository,
  private val errorParser: ErrorParser,
  private val serverConnectionSource: RxEventSource<ServerConnectionEvent>
) {

  private var view: HomeView? = null

  /** What the attached view listens to; ended on detach. */
  private val viewSubscriptions = CompositeDisposable()
  private var viewScope: CoroutineScope? = null

  /** Status requests and payments finish even when the view goes away. */
  private val subscriptions = CompositeDisposable()
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

  private var lastLocation: Location? = null

  private var widgetPermissionPending = false

  fun onViewAttached(view: HomeView) {
    onViewDetached()
    this.view = view
    val viewScope = CoroutineScope(SupervisorJob() + Dispatchers.Main).also { this.viewScope = it }

    // With nothing in the status channel yet, the stored (or offline) status is shown.
    if (!driverStatusStore.hasOnlineStatus()) showStatus(driverStatusStore.onlineStatus)
    viewScope.launch { for (status in driverStatusStore.driverStatus) showStatus(status) }
    if (driverStatusStore.isLoadingOnlineStatus) view.toggleDriverStatusLoading(true)
    viewScope.launch { for (count in tutorialRepository.observeUnseenVideoCountUpdates()) this@HomePresenter.view?.showUnreadVideoCount(count) }
    // The count is asked of the server here (the typed reference picks the suspending overload);
    // the repository hands it to the observers above.
    val fetchUnseenVideoCount: suspend () -> Int = tutorialRepository::getUnseenVideoCount
    viewScope.launch { runCatching { fetchUnseenVideoCount() } }

    view.centralizeDriverLocationOnMap(lastLocation ?: driverLocationRepository.cachedLocation?.tap30Location)
    viewSubscriptions.add(messageRepository.getUnreadCount(false)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ this.view?.showUnreadMessagesNotif(it.unreadCount) }, IgnoreErrorConsumer))
    viewSubscriptions.add(loyaltyRepository.loyaltyStatus
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ if (it is LoyaltyStatus.NotJoined) this.view?.showLoyaltyAlert() else this.view?.hideLoyaltyAlert() }, IgnoreErrorConsumer))
    // The background check is shown until the driver pays or closes it once.
    viewSubscriptions.add(userSessionRepository.isBackgroundCheckInformed()
      .filter { informed -> !informed }
      .flatMapSingleElement { driverRepository.checkDriverBackground() }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ this.view?.showBackgroundCheckAlert(it) }, IgnoreErrorConsumer))
    // An unreachable server is told once each time the checks' result changes to it, not per check.
    viewSubscriptions.add(serverConnectionSource.toObservable()
      .map { it.status }
      .distinctUntilChanged()
      .filter { it == ServerConnectionStatus.UNREACHABLE }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ this.view?.showNetworkError() }, IgnoreErrorConsumer))
    fetchFavoriteDestinationsStatus()
    showDeveloperLocation()
    if (widgetPermissionPending) showWidgetPermission()
  }

  fun onViewDetached() {
    viewSubscriptions.clear()
    viewScope?.cancel()
    viewScope = null
    view = null
  }

  fun onDestroyed() {
    subscriptions.dispose()
    scope.cancel()
  }

  private fun showStatus(status: DriverStatus) {
    view?.updateDriverOnlineStatus(status)
    view?.updateMyLocationButtonState(status)
    activateDeveloperMockLocation(status)
  }

  /**
   * Asks the server first; the store (and through it the view) changes only when the server took
   * the new status. On failure the toggle goes back and the error is shown.
   */
  fun updateDriverStatus(driverStatus: DriverStatus) {
    view?.toggleDriverStatusLoading(true)
    driverStatusStore.updateLoadingOnlineStatus(driverStatus)
    scope.launch {
      try {
        driverRepository.setDriverOnlineStatus(driverStatus)
        driverStatusStore.updateStatus(driverStatus)
      } catch (e: Exception) {
        driverStatusStore.updateLoadingOnlineStatus(null)
        view?.revertOnlineStatus()
        showStatusError(e)
      }
    }
  }

  private fun showStatusError(throwable: Throwable) {
    val error = ErrorMappingKt.error(throwable)
    when {
      error == null -> view?.showNetworkError()
      error.code == ErrorMessageParser.NEGATIVE_CREDIT_ERROR_CODE -> view?.showNegativeCreditError(error.message)
      // The error body is read once, above: its message is shown.
      else -> view?.showError(error.message)
    }
  }

  /** Going offline is confirmed first. */
  fun onlineStatusClicked() {
    view?.showGoOfflineConfirmation(
      DriverMessage(context.getString(R.string.go_offline_title), context.getString(R.string.go_offline_message))
    )
  }

  fun onMyLocationClicked() {
    (lastLocation ?: driverLocationRepository.cachedLocation?.tap30Location)?.let { view?.navigateToMyLocationPosition(it) }
  }

  /** A GPS fix: kept for the location sender; the first one of this screen moves the map to it. */
  fun updateLocation(location: android.location.Location) {
    driverLocationRepository.submitLocation(location)
    Location(location.latitude, location.longitude).also {
      lastLocation = it
      view?.updateMyLocationPosition(it)
    }
  }

  /**
   * The camera stopped at [location]: shows the heatmap of that area and brings back the
   * my-location button.
   */
  fun onCameraIdle(location: Location) {
    view?.updateMyLocationButtonState(driverStatusStore.onlineStatus)
    viewSubscriptions.add(heatmapRepository.getCachedHeatmap(location)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ view?.showHeatmap(it) }, IgnoreErrorConsumer))
  }

  /** Tells the app that the driver chose to fix the negative credit. */
  fun sendOnNegativeCreditActionClickedEvent() {
    appStateRepository.sendApplicationEvent(ApplicationEvent(NEGATIVE_CREDIT_ACTION_EVENT))
  }

  /**
   * The overlay permission is asked for once. Asked for before a view is attached (home is pushed in
   * before its view reaches the window), the check waits for the view.
   */
  fun showWidgetPermission() {
    val view = view ?: return run { widgetPermissionPending = true }
    widgetPermissionPending = false
    if (serverTimeStore.shouldShowWidgetPermission) {
      serverTimeStore.setShouldShowWidgetPermission(false)
      view.checkSystemAlertPermission()
    }
  }

  fun fetchFavoriteDestinationsStatus() {
    viewSubscriptions.add(driverRepository.favoriteDestinationStatus
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ status ->
        val favoriteDestination = status.activeFavoriteDestination
        if (favoriteDestination != null) {
          view?.hidePickFavoriteDestination()
          view?.showActiveFavoriteDestination(status.startTimeMillis, status.endTimeMillis, favoriteDestination)
        } else {
          view?.hideActiveFavoriteDestination()
          view?.showPickFavoriteDestination()
        }
      }, IgnoreErrorConsumer))
  }

  fun onBackgroundCheckPayClicked() {
    view?.updateBackgroundPaymentLoading(true)
    subscriptions.add(driverRepository.payDriverBackgroundToll()
      .andThen(userSessionRepository.noticeBackgroundCheckInformed(true))
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ view?.showBackgroundTollIsPaidMessage() }, {
        view?.updateBackgroundPaymentLoading(false)
        view?.showBackgroundPaymentFailure(errorParser.parse(it))
      }))
  }

  fun onBackgroundCheckDismissed() {
    subscriptions.add(userSessionRepository.noticeBackgroundCheckInformed(true).subscribe({}, IgnoreErrorConsumer))
  }

  /** The developer's mock position is marked on the map, or the marker is taken away. */
  private fun showDeveloperLocation() {
    val mockLocation = developerSettingsStore.userDeveloperSettingsInfo.mockLocation
    if (developerSettingsStore.hasMockLocationAccess() && mockLocation != null) {
      view?.showDriverDevLocation(mockLocation.tap30Location.latitude.toFloat(), mockLocation.tap30Location.longitude.toFloat())
    } else {
      view?.toggleShowShouldPickMockLocation(false)
    }
  }

  /**
   * While online with a mock position set, the map reports that position at the sending rate; the
   * position it ended at is kept as the mock location.
   */
  private fun activateDeveloperMockLocation(status: DriverStatus) {
    if (!developerSettingsStore.hasMockLocationAccess() || !developerSettingsStore.isMockLocationConfigured()) return
    view?.activateMockLocation(status is DriverStatus.Online, driverLocationRepository.sendFrequencyMillis.toInt()) { result: MockResult ->
      result.lastLocation?.let {
        developerSettingsStore.setUserMockLocation(DriverLocation(Location(it.latitude, it.longitude), null, System.currentTimeMillis()))
      }
    }
  }

  companion object {
    const val NEGATIVE_CREDIT_ACTION_EVENT = "negative_credit_action_clicked"
  }
}
