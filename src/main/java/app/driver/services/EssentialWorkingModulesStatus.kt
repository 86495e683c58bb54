package app.driver.services

import taxi.tap30.driver.core.entity.DriverStatus

/** State of the modules a ride needs, published with each driver status. */
sealed class EssentialWorkingModulesStatus {
    data class Ok(val driverStatus: DriverStatus) : EssentialWorkingModulesStatus()
}
