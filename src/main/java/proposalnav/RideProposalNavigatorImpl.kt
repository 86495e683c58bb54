package proposalnav

import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import taxi.tap30.driver.core.entity.RideProposal
import taxi.tap30.driver.ui.controller.RideProposalController

class RideProposalNavigatorImpl : RideProposalNavigator {

    override fun openRideProposal(router: Router, proposal: RideProposal) {
        router.pushController(RouterTransaction.with(RideProposalController.create(proposal)))
    }
}
