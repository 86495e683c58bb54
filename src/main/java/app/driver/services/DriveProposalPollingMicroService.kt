/*
 * Polls for ride proposals while the driver can receive them and hands any proposal found to the
 * proposal starter. onStart runs one loop in proposalJob. When the status store allows proposals,
 * the loop waits 500 ms, launches a fetch as a child of that job, then sleeps for the stored
 * polling rate; otherwise it retries after a second. A found proposal goes through handleProposal,
 * and the loop's other running fetches are cancelled. updateWithStatus starts polling while
 * waiting for a proposal, leaves it alone during a proposal and stops it for any other status.
 */
package app.driver.services

import android.content.Context
import app.data.repository.DriverRepository
import app.data.repository.DriverStatusStore
import app.data.repository.RideProposalStore
import analytics.AnalyticsAgent
import app.driver.analytics.RideAnalytics
import app.driver.domain.GetDriveProposal
import app.driver.exceptions.DriveProposalException
import proposalnav.RideProposalNavigator
import proposal.DriveProposalStarter
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import microservice.MicroService
import taxi.tap30.driver.core.entity.DriveProposalDisplayStatus
import taxi.tap30.driver.core.entity.DriveProposalResult
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.RideProposal
import taxi.tap30.driver.core.entity.RideProposalSource

/**
 * Provides polling mechanism for [DriverStatus.Online.WaitingForProposal] to fetch
 * [RideProposal]s in [DriverStatus].
 */
class DriveProposalPollingMicroService(
    private val context: Context,
    private val rideProposalNavigator: RideProposalNavigator,
    private val getDriveProposal: GetDriveProposal,
    private val analyticsAgent: AnalyticsAgent,
    private val rideProposalStore: RideProposalStore,
    val driverRepository: DriverRepository,
    val driveProposalStarter: DriveProposalStarter,
    private val driverStatusStore: DriverStatusStore
) : MicroService() {
    /**
     * Loop job from onStart. Its children are the fetch coroutines, so calling cancelChildren on
     * it drops fetches still in flight.
     */
    var proposalJob: Job? = null
    private var latestProposal: RideProposal? = null
    private var latestProposalTime: Long = 0

    /**
     * Marks the proposal as coming from polling and shows it only if the driver can still take
     * one. After reviewingTime plus one second (e.g. 15000 → 16000 ms), it puts the driver back to
     * waiting if the status is still InProposal and the display status is still IN_PROGRESS.
     */
    fun handleProposal(proposal: RideProposal) {
        RideAnalytics.Proposal.ProposalTracker.setLastRideProposalFrom("POLLING")
        if (driverStatusStore.canReceiveRideProposal()) {
            driveProposalStarter.startShowingDriveProposal(proposal)

            launch {
                delay(proposal.reviewingTime + 1000)
                if (driverStatusStore.onlineStatus is DriverStatus.Online.InProposal && rideProposalStore.getCurrentDriveProposalStatus() == DriveProposalDisplayStatus.IN_PROGRESS) {
                    driverStatusStore
                        .updateStatus(DriverStatus.Online.WaitingForProposal)
                }
            }
        }
    }

    override fun onStart() {
        // Cancels a loop left from an earlier start, so only one loop polls.
        proposalJob?.cancel()
        latestProposalTime = 0
        proposalJob = launch {
            while (this@DriveProposalPollingMicroService.isActive) {
                if (!driverStatusStore.canReceiveRideProposal()) {
                    delay(1000)
                    continue
                }

                delay(500)
                launch {
                    runCatching {
                        getDriveProposal.execute(RideProposalSource.POLL)
                    }.onFailure {
                        it.printStackTrace()

                        if (it is DriveProposalException)
                            analyticsAgent.reportDriveProposalExceptionToFabric(
                                it
                            )
                    }.onSuccess {
                        // Skips the result if this fetch coroutine was cancelled meanwhile, for
                        // example by another fetch that already delivered a proposal.
                        if (!isActive) {
                            return@onSuccess
                        }

                        // Never polls faster than every 3 s: a server rate of 1000 ms is stored as
                        // 3000, while 5000 stays 5000.
                        rideProposalStore.setRideProposalPollingRateMilliseconds(
                            3000L.coerceAtLeast(it.pollingRateMillis)
                        )

                        if (it is DriveProposalResult.DriveProposalAvailable && driverStatusStore.canReceiveRideProposal()) {
                            latestProposalTime = System.currentTimeMillis()
                            latestProposal = it.driveProposal
                            handleProposal(it.driveProposal)
                            proposalJob?.cancelChildren()
                        }

                    }
                }
                delay(timeMillis = rideProposalStore.getRideProposalPollingRateMilliseconds())
            }
        }
    }

    fun updateWithStatus(status: DriverStatus) {
        when (status) {
            is DriverStatus.Online.WaitingForProposal ->
                start()
            is DriverStatus.Online.InProposal -> {
                //don't stop anything just becasue we are in proposal mode
            }
            else -> {
                stop()
            }
        }
    }

    override fun onStop() {
    }
}
