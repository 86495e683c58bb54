/*
 * Starts the app's services when this service starts: onStart calls startServices, which launches
 * a coroutine that runs the starter's startServices and returns its Job. onStop does nothing.
 */
package app.driver.services

import app.data.repository.AppStateRepository
import starter.ServiceStarter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import microservice.MicroService

class AppServicesStarter(
    private val appStateRepository: AppStateRepository,
    private val serviceStarter: ServiceStarter
) : MicroService() {

    fun startServices(): Job = launch {
        serviceStarter.startServices()
    }

    override fun onStart() {
        startServices()
    }

    override fun onStop() {

    }
}
