package ride

import app.data.repository.DriverStatusStore
import app.data.repository.RideProposalStore

/**
 * The driver's status and proposal stores together, as the ride screens read them.
 */
class RideInfo(val driverStatusStore: DriverStatusStore, val rideProposalStore: RideProposalStore)
