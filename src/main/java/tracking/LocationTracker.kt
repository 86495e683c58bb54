package tracking

import location.LocationInfo

/**
 * Follows the driver's location through [locationInfo].
 */
class LocationTracker(val locationInfo: LocationInfo)
