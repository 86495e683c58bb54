package route

class RouteRepositoryImpl(
    private val localRouteSource: LocalRouteSource,
    private val driverRouteSource: DriverRouteSource
) : RouteRepository
