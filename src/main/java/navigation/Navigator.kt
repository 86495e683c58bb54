package navigation

import adventure.AdventureNavigator
import proposalnav.RideProposalNavigator
import request.RideRequestStore

/** Groups the app's navigators; screens reach a feature's navigator through it. */
class Navigator(
    private val rideProposalNavigator: RideProposalNavigator,
    val adventureNavigator: AdventureNavigator,
    private val rideRequestStore: RideRequestStore
)
