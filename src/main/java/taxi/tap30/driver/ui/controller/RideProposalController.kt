package taxi.tap30.driver.ui.controller

import android.os.Bundle
import android.view.View
import com.bluelinelabs.conductor.RouterTransaction
import feedback.DriveNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import taxi.tap30.driver.R
import taxi.tap30.driver.core.entity.DriveProposalDisplayStatus
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.RideProposal
import ui.launch.ActivityLaunchParams

/**
 * A ride offered to the driver: origin, destinations and price. Accepting it opens the drive it
 * became in the in-ride screen; an acceptance the server refuses shows
 * [RideAcceptanceFailureController]. Closes once the driver is no longer in proposal, e.g. when the
 * polling service returns an unanswered proposal's driver to waiting.
 */
class RideProposalController(args: Bundle) : ScreenController(args), KoinComponent {

    override val layoutId = R.layout.controller_list_screen

    private val driveNavigator: DriveNavigator by inject()

    private val scope = CoroutineScope(Dispatchers.Main + Job())

    override fun onViewCreated(view: View) {
        val proposal = args.getSerializable(PROPOSAL) as RideProposal
        val dependencies = component.appDependencies()
        dependencies.rideProposalStore.updateDriveProposalDisplayStatus(DriveProposalDisplayStatus.IN_PROGRESS)
        text(R.id.screen_title, string(R.string.ride_proposal_title))
        text(R.id.screen_text, string(R.string.ride_proposal_text, proposal.origin.address,
            proposal.destinations.joinToString("، ") { it.address }, proposal.price))
        button(R.id.screen_button, string(R.string.ride_proposal_accept)) { accept(proposal) }
        scope.launch {
            dependencies.driverStatusStore.driverStatus.consumeEach { if (it !is DriverStatus.Online.InProposal) close() }
        }
    }

    /**
     * The answered proposal is no longer in progress; its drive becomes the driver's status and
     * the in-ride screen takes over from this activity.
     */
    private fun accept(proposal: RideProposal) {
        val dependencies = component.appDependencies()
        dependencies.rideProposalStore.updateDriveProposalDisplayStatus(DriveProposalDisplayStatus.ACCEPTED)
        val activity = activity!!
        scope.launch {
            try {
                val drive = dependencies.driveRepository.getDrive(dependencies.rideProposalStore.rideProposalAccepted(proposal))
                dependencies.driverStatusStore.updateStatus(DriverStatus.Online.Driving(drive))
                driveNavigator.openInRide(ActivityLaunchParams(activity, true), drive)
            } catch (e: Exception) {
                router.replaceTopController(RouterTransaction.with(RideAcceptanceFailureController()))
            }
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val PROPOSAL = "proposal"

        fun create(proposal: RideProposal) = RideProposalController(Bundle().apply { putSerializable(PROPOSAL, proposal) })
    }
}
