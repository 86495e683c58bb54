package tracking

/** Location settings handed to the drive proposal starter. */
class LocationSettings
