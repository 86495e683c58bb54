package proposalnav

import com.bluelinelabs.conductor.Router
import taxi.tap30.driver.core.entity.RideProposal

/** Navigator for the ride proposal screen; held by Home and the polling service, RootActivity shows proposals through it. */
interface RideProposalNavigator {

    /** Shows [proposal] on top of [router]'s screens. */
    fun openRideProposal(router: Router, proposal: RideProposal)
}
