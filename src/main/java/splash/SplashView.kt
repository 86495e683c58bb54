/*
 * Callbacks the splash presenter invokes: state and error updates, a banned-app message, a URL to
 * open, and navigation to logout, pre-ride, in-ride or end-of-trip screens.
 */
package splash

import taxi.tap30.driver.core.entity.Drive
import taxi.tap30.driver.core.entity.SplashState

/**
 * The splash screen as its presenter drives it.
 */
interface SplashView {

    fun showBannedAppMessage(error: String)

    fun updateState(newState: SplashState)

    fun navigateToLogoutScreen()

    fun navigateToPreRideScope()

    fun navigateToInRide(drive: Drive)

    fun navigateToEndOfTripPage(drive: Drive)

    fun openUrlIntent(url: String)

    fun updateErrorMessage(errorMessage: String?)

    fun dismissTac()
}
