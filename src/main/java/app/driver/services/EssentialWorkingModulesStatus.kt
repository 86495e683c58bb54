package app.driver.services

import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.EssentialWorkingModule

/** State of the modules a ride needs, published with each driver status. */
sealed class EssentialWorkingModulesStatus {
    data class Ok(val driverStatus: DriverStatus) : EssentialWorkingModulesStatus()

    /** [module] was found off. */
    data class Off(val module: EssentialWorkingModule) : EssentialWorkingModulesStatus()
}
