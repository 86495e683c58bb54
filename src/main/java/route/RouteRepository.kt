package route

/** Route data for the drive use cases, read from a local and a driver source. */
interface RouteRepository
