package proposal

import taxi.tap30.driver.core.entity.RideProposal

/** Starts showing a ride proposal to the driver. */
interface DriveProposalStarter {

    fun startShowingDriveProposal(proposal: RideProposal)
}
