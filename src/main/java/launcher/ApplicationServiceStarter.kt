package launcher

import android.app.Application
import app.di.ComponentProvider
import kotlinx.coroutines.channels.consumeEach
import starter.ServiceStarter

/**
 * Starts and stops the services that follow the driver's status, from the application
 * component, on every status change.
 */
class ApplicationServiceStarter(private val application: Application) : ServiceStarter {

    override suspend fun startServices() {
        val dependencies = (application as ComponentProvider).provideComponent().appDependencies()
        dependencies.driverStatusDataStore.getDriverStatus().consumeEach { status ->
            dependencies.drivePollService.updateWithStatus(status)
            dependencies.driveRepository.updateWithStatus(status)
        }
    }
}
