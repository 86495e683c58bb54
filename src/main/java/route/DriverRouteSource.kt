package route

import android.content.Context
import app.data.repository.DriverLocationRepository

/** Route source that follows the driver's reported locations. */
class DriverRouteSource(
    private val context: Context,
    private val driverLocationRepository: DriverLocationRepository
)
