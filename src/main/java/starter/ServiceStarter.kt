package starter

/** Runs the app's services while the app runs; returns when the caller's scope is cancelled. */
interface ServiceStarter {
    suspend fun startServices()
}
