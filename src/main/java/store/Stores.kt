package store

/** Holder for the app's loaded data; built by the Dagger module and handed to GetInitialData. */
class DataStore

/** Holder for the signed-in session; handed to GetInitialData. */
class SessionStore

/** Holder for trip data; handed to GetInitialData. */
class TripStore

/** Holder for the driver's profile; handed to GetInitialData. */
class ProfileStore

/** Holder for wallet data; handed to GetInitialData and LocationUpdater. */
class WalletStore

/** Holder for zone data; handed to GetInitialData. */
class ZoneStore

/** Holder for ride data; handed to GetInitialData. */
class RideStore

/** Holder for driver data; handed to GetInitialData. */
class DriverStore

/** Holder for ride data provided as provideRideDataStore; handed to GetInitialData. */
class RideDataStore

/** Holder for configuration data. */
class ConfigStore
