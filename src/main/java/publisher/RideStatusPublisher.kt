package publisher

/** Publishes ride status events for the broadcast receivers service. */
interface RideStatusPublisher
