package common

/** Holder for app settings, built by the Dagger module. */
class SettingsStore

/** Holder for vehicle data, built by the Dagger module. */
class VehicleStore

/** Holder for cached locations, built by the Dagger module. */
class LocationCache

/** Plain component built by the Koin SimpleComponentProvider. */
class SimpleComponent
