package request

/** Store of ride requests; the Navigator is built with it. */
interface RideRequestStore

/** Default [RideRequestStore]. */
class RideRequestStoreImpl : RideRequestStore
