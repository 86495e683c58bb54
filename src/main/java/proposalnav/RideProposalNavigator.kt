package proposalnav

/** Navigator for the ride proposal screen; held by Home and the proposal polling service. */
interface RideProposalNavigator
