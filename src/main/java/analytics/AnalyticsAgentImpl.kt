package analytics

import app.driver.exceptions.DriveProposalException
import logging.Logger

/**
 * Analytics agent of this build: no analytics service is linked in, so each event goes to the app log.
 */
class AnalyticsAgentImpl : AnalyticsAgent {

    override fun reportSecurityExceptionToFabric(throwable: Throwable) {
        Logger.e("security_exception: $throwable")
    }

    override fun reportPresenterNotInitializedInOnAttachToFabric(event: String, screen: String, isDestroyed: Boolean) {
        Logger.e("$event: screen=$screen destroyed=$isDestroyed")
    }

    override fun reportGooglePlayServicesStateToFabric(event: String, state: Int, version: Int) {
        Logger.d("%s: state=%d version=%d", event, state, version)
    }

    override fun reportSelectedHomeNavigationItem() {
        Logger.d("home_navigation_item_selected")
    }

    override fun reportDriveProposalExceptionToFabric(exception: DriveProposalException) {
        Logger.e("drive_proposal_exception: ${exception.cause}")
    }
}
