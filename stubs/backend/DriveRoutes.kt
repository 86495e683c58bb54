// Stand-in for the drive endpoints: drives made from accepted proposals, kept in BackendState, the active one, cancelling, guide and history.
package backend

import dto.DriveDto
import dto.DriveHistoryDetailedDto
import dto.DriveHistoryDto
import dto.RideDto
import taxi.tap30.driver.core.entity.CancellationReason
import taxi.tap30.driver.core.entity.DriveHistoryRide
import taxi.tap30.driver.core.entity.ReceiptItem
import taxi.tap30.driver.core.entity.RideStatus

/** A drive as the server keeps it; [date] is when it was made, [prices] each ride's price by ride id. */
class DriveRecord(var drive: DriveDto, val date: Long, val prices: Map<Int, Long>)

object DriveRoutes : Routes {

    override fun register(router: Router) {
        router.get("/v2/drive/active") { call -> ok(call.state.activeDrive()?.drive) }

        // Newest first.
        router.get("/v2/drive/history") { call ->
            ok(call.state.drives.asReversed().drop(call.queryInt("offset")).take(call.queryInt("limit")).map { record ->
                DriveHistoryDto(record.drive.id, record.date, record.finishedRides().sumOf { record.prices.getValue(it.id) }, record.drive.rides.size)
            })
        }

        // Each finished ride has its fare as the receipt, and the passenger's answer when there is one.
        router.get("/v2/drive/history/{id}") { call ->
            val record = call.drive()
            ok(DriveHistoryDetailedDto(record.drive.id, record.date, record.drive.rides.map { ride ->
                DriveHistoryRide(ride.id, call.state.driverRates[ride.id], if (ride.status == RideStatus.FINISHED) listOf(ReceiptItem("Fare", record.prices.getValue(ride.id))) else null)
            }))
        }

        router.get("/v2/drive/{id}") { call -> ok(call.drive().drive) }

        router.get("/v2/drive/{id}/cancellationReasons") { call ->
            call.drive()
            ok(call.state.cancellationReasons)
        }

        // Cancels every ride still open; the drive is over then.
        router.post("/v2/drive/{id}/cancel") { call ->
            val record = call.drive()
            call.state.checkReason(call.json())
            record.drive.rides.filter { it.isOpen() }.forEach { record.updateRide(it.id, RideStatus.CANCELED) }
            ok()
        }

        router.get("/v2/drive/{id}/guide") { call ->
            call.drive()
            ok(call.state.driveGuide)
        }
    }

    private fun Call.drive(): DriveRecord = param("id").let { id ->
        state.drives.find { it.drive.id == id } ?: throw ApiFailure(404, "NOT_FOUND", "No drive $id")
    }
}

fun BackendState.activeDrive(): DriveRecord? = drives.lastOrNull()?.takeIf { record -> record.drive.rides.any { it.isOpen() } }

fun RideDto.isOpen() = status != RideStatus.FINISHED && status != RideStatus.CANCELED

fun DriveRecord.finishedRides() = drive.rides.filter { it.status == RideStatus.FINISHED }

/** Sets the ride's status; when it ends, the next open ride becomes the active one (none when all ended). */
fun DriveRecord.updateRide(rideId: Int, status: RideStatus) {
    val rides = drive.rides.map { if (it.id == rideId) it.copy(status = status) else it }
    val activeRideId = if (rides.any { it.id == drive.activeRideId && it.isOpen() }) drive.activeRideId else rides.firstOrNull { it.isOpen() }?.id
    drive = drive.copy(rides = rides, activeRideId = activeRideId)
}

/** 400 unless the reason is one the server offers. */
fun BackendState.checkReason(reason: CancellationReason) {
    if (cancellationReasons.none { it.key == reason.key }) throw ApiFailure(400, "INVALID_CANCELLATION_REASON", "No reason ${reason.key}")
}

fun Call.queryInt(name: String): Int =
    query(name)?.toIntOrNull() ?: throw ApiFailure(400, "BAD_REQUEST", "Missing or bad query parameter $name")
