// Stand-in for the ride and ride-proposal endpoints: queued proposals served to an online driver, accepting one makes a drive, ride status, rating, cancelling, LINE fraud reports and history.
package backend

import dto.AcceptedRideProposalDto
import dto.DriveDto
import dto.RideDto
import dto.RideHistoryDto
import dto.RideProposalPollDto
import dto.RideRateDto
import dto.RideResponseDto
import dto.RideStatusUpdateDto
import taxi.tap30.driver.core.entity.EssentialWorkingModule
import taxi.tap30.driver.core.entity.PaymentMethod
import taxi.tap30.driver.core.entity.RideProposal
import taxi.tap30.driver.core.entity.RideStatus

/** A proposal waiting for a driver, with what the drive it becomes needs beyond it. */
class ProposalRecord(val proposal: RideProposal, val passengerPhoneNumber: String? = null, val paymentMethod: PaymentMethod = PaymentMethod.CASH)

object RideRoutes : Routes {

    override fun register(router: Router) {
        // The first queued proposal goes to an online driver without a drive in progress, once.
        router.get("/v2/ride/proposal") { call ->
            val state = call.state
            val record = if (state.online && state.activeDrive() == null) state.queuedProposals.removeFirstOrNull() else null
            record?.let {
                state.offeredProposals[it.proposal.id] = it
                state.offeredProposalCount++
            }
            ok(RideProposalPollDto(record?.proposal, state.rideProposalPollingRateMillis))
        }

        router.post("/v2/rideProposal/{id}/ack") { call -> ok(call.offered().proposal) }

        // The proposal becomes a one-ride drive; the ride keeps the proposal's id.
        router.post("/v2/rideProposal/{id}/accept") { call ->
            val record = call.offered()
            val state = call.state
            if (state.activeDrive() != null) throw ApiFailure(409, "DRIVE_IN_PROGRESS", "A drive is in progress")
            state.offeredProposals.remove(record.proposal.id)
            val proposal = record.proposal
            val ride = RideDto(proposal.id, RideStatus.DRIVER_ASSIGNED, proposal.origin, proposal.destinations,
                record.passengerPhoneNumber, record.paymentMethod, proposal.price)
            val drive = DriveDto((state.drives.size + 1).toString(), proposal.serviceCategoryType, listOf(ride), ride.id, null)
            state.drives += DriveRecord(drive, state.now(), mapOf(ride.id to proposal.price))
            ok(AcceptedRideProposalDto(drive.id))
        }

        // Ended rides, newest first.
        router.get("/v2/ride/history") { call ->
            ok(call.state.drives.asReversed().flatMap { record -> record.drive.rides.filter { !it.isOpen() }.map { record.history(it) } }
                .drop(call.queryInt("offset")).take(call.queryInt("limit")))
        }

        router.get("/v2/ride/{id}") { call -> call.ride().let { (record, ride) -> ok(RideResponseDto(record.history(ride))) } }

        // Answers with the drive as it stands after the change.
        router.put("/v2/ride/{id}/status") { call ->
            val (record, ride) = call.ride()
            record.updateRide(ride.id, call.json<RideStatusUpdateDto>().status)
            ok(record.drive)
        }

        router.post("/v2/ride/{id}/cancel") { call ->
            val (record, ride) = call.ride()
            call.state.checkReason(call.json())
            record.updateRide(ride.id, RideStatus.CANCELED)
            ok()
        }

        router.post("/v2/ride/{id}/rate") { call ->
            val ride = call.ride().second
            call.state.rideRatings[ride.id] = call.json<RideRateDto>().rate
            ok()
        }

        router.post("/v2/ride/{id}/lineFraud") { call ->
            val ride = call.ride().second
            call.state.lineFrauds += ride.id to call.json<EssentialWorkingModule>()
            ok()
        }
    }

    private fun Call.offered(): ProposalRecord = param("id").let { id ->
        id.toIntOrNull()?.let { state.offeredProposals[it] } ?: throw ApiFailure(404, "NOT_FOUND", "No proposal $id on offer")
    }

    private fun Call.ride(): Pair<DriveRecord, RideDto> {
        val id = param("id").toIntOrNull()
        state.drives.forEach { record -> record.drive.rides.find { it.id == id }?.let { return record to it } }
        throw ApiFailure(404, "NOT_FOUND", "No ride ${param("id")}")
    }

    private fun DriveRecord.history(ride: RideDto) =
        RideHistoryDto(ride.id, date, ride.origin.address, ride.destinations.map { it.address }, prices.getValue(ride.id), ride.status)
}
