package tracking

import logging.Logger

/**
 * Screen-visit analytics; no analytics service is linked in this build, so each visit goes to the
 * app log.
 */
class FlurryAnalyticsAgent {

  fun reportVisitingHome() {
    Logger.d("visiting_home")
  }
}
