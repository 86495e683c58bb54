package app.driver.analytics

/** Ride analytics state kept between events. */
object RideAnalytics {
    object Proposal {
        object ProposalTracker {
            /** Where the last shown proposal came from ("POLLING", ...). */
            var lastRideProposalFrom: String? = null
                private set

            fun setLastRideProposalFrom(source: String) {
                lastRideProposalFrom = source
            }
        }
    }
}
