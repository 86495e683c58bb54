package analytics

import app.driver.exceptions.DriveProposalException

/**
 * Reports app events to the analytics and crash services.
 */
interface AnalyticsAgent {

    /** Reports a SecurityException the app caught and turned into a user message. */
    fun reportSecurityExceptionToFabric(throwable: Throwable)

    /** Reports a screen that reached onAttach before its presenter was injected. */
    fun reportPresenterNotInitializedInOnAttachToFabric(event: String, screen: String, isDestroyed: Boolean)

    /** Reports the Google Play services check: its ConnectionResult code and installed versionCode. */
    fun reportGooglePlayServicesStateToFabric(event: String, state: Int, version: Int)

    /** Reports that the driver opened the home tab. */
    fun reportSelectedHomeNavigationItem()

    fun reportDriveProposalExceptionToFabric(exception: DriveProposalException)
}
