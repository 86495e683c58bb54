package app.tracking.location

import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.driver.core.entity.DriverLocation

/** A collector of the tracked locations (the first emit step's owner). */
interface LocationUpdateCollector : FlowCollector<DriverLocation>
