package location

import app.data.repository.DriverLocationRepository
import javax.inject.Inject

/**
 * Where the driver is, as the driver location repository last saw it.
 */
class LocationInfo @Inject constructor(val driverLocationRepository: DriverLocationRepository)
