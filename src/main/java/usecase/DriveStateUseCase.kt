package usecase

import app.data.repository.DeveloperSettingsStore
import app.data.repository.DriverLocationRepository
import app.data.repository.DriverStatusStore
import route.RouteRepository

/** Drive state use case over the driver location, status and route data. */
class DriveStateUseCase(
    private val driverLocationRepository: DriverLocationRepository,
    private val driverStatusStore: DriverStatusStore,
    private val routeRepository: RouteRepository,
    private val developerSettingsStore: DeveloperSettingsStore
)
