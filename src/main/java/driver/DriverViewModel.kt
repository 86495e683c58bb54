package driver

import analytics.AnalyticsAgent
import app.data.repository.DriverRepository
import androidx.lifecycle.ViewModel

/**
 * View model over the driver's data, registered with Koin for the driver screens.
 */
class DriverViewModel(val driverRepository: DriverRepository, val analyticsAgent: AnalyticsAgent) : ViewModel()
