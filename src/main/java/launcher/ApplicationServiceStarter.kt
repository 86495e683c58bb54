package launcher

import android.app.Application
import app.core.DaggerApplicationComponent
import app.di.ComponentProvider
import app.driver.events.LifecycleEvent
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import starter.ServiceStarter
import taxi.tap30.driver.core.entity.AppLifecyleState
import taxi.tap30.driver.core.entity.DriverStatus

/**
 * Starts and stops the services that follow the driver's status, from the application
 * component (the services hang off the built component, not its interface), on every status
 * change; hands the app's foreground/background changes to the floating widget.
 */
class ApplicationServiceStarter(private val application: Application) : ServiceStarter {

    override suspend fun startServices() = coroutineScope {
        val component = (application as ComponentProvider).provideComponent() as DaggerApplicationComponent
        val dependencies = component.appDependencies()
        launch {
            dependencies.appStateRepository.getAppLifecycleState().consumeEach {
                component.lifecycleEvents().send(
                    if (it == AppLifecyleState.BACKGROUND) LifecycleEvent.Background else LifecycleEvent.Foreground
                )
            }
        }
        dependencies.driverStatusStore.getDriverStatus().consumeEach { status: DriverStatus ->
            dependencies.drivePollService.updateWithStatus(status)
            dependencies.driveRepository.updateWithStatus(status)
            component.driveProposalPollingService().updateWithStatus(status)
            component.serverConnectionService().updateWithStatus(status)
            component.floatingWidgetService().updateWithStatus(status)
            component.ongoingRideNotificationService().updateWithStatus(status)
            component.rideStatusPublisher().publish(status)
        }
    }
}
