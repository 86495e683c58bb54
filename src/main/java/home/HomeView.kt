/*
 * The home presenter drives its screen through these calls. They show or hide the
 * favourite-destination picker and banner, the loyalty, inbox, tutorial and background-check
 * notices, the heatmap and errors. They also move or mark the driver on the map and keep the
 * online toggle and its spinner in step. revertOnlineStatus takes the toggle back to its previous
 * state.
 */
package home

import mapmodels.MockResult
import taxi.tap30.driver.core.entity.DriverBackgroundInfo
import taxi.tap30.driver.core.entity.DriverMessage
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.FavoriteDestination
import taxi.tap30.driver.core.entity.Heatmap
import taxi.tap30.driver.core.entity.Location

/**
 * What the home presenter shows: the online toggle, the map, the notices and the favourite
 * destination.
 */
interface HomeView {
  fun hidePickFavoriteDestination()
  fun showPickFavoriteDestination()
  fun hideActiveFavoriteDestination()
  fun checkSystemAlertPermission()
  fun onJoinedLoyaltyClubSuccessfully()
  fun toggleDriverStatusLoading(showLoading: Boolean)
  fun navigateToMyLocationPosition(location: Location)
  fun updateMyLocationPosition(location: Location)
  fun updateMyLocationButtonState(driverOnlineStatus: DriverStatus)
  /**
   * InboxCloseListener calls this with 0 to clear the inbox notice.
   */
  fun showUnreadMessagesNotif(count: Int)
  /**
   * TutorialVideoCloseListener calls this with 0 to clear the tutorial notice.
   */
  fun showUnreadVideoCount(count: Int)
  fun showHeatmap(heatmap: Heatmap)
  fun showLoyaltyAlert()
  fun hideLoyaltyAlert()
  fun showInboxSection()
  fun showBackgroundCheckAlert(driverBackgroundInfo: DriverBackgroundInfo)
  fun updateBackgroundPaymentLoading(paymentLoading: Boolean)
  fun showBackgroundTollIsPaidMessage()
  fun showBackgroundPaymentFailure(message: String)
  fun showGoOfflineConfirmation(message: DriverMessage)
  fun showError(message: String?)
  fun showNetworkError()
  fun showNegativeCreditError(message: String?)
  fun showDriverDevLocation(latitude: Float, longitude: Float)
  fun updateDriverOnlineStatus(driverOnlineStatus: DriverStatus)
  fun revertOnlineStatus()
  fun toggleShowShouldPickMockLocation(show: Boolean)
  /**
   * MockLocationCallback hands these same three values to the map, together with the developer
   * marker's position, which may be null.
   */
  fun activateMockLocation(active: Boolean, intervalMilliseconds: Int, onFinish: (MockResult) -> Unit)
  /**
   * All three may be null. FavoriteDestinationCancelListener keeps the nullable favourite and does
   * nothing on cancel when it is null.
   */
  fun showActiveFavoriteDestination(startTimeMillis: Long?, endTimeMillis: Long?, favoriteDestination: FavoriteDestination?)
  fun centralizeDriverLocationOnMap(driverLocation: Location?)
}
