package provider

import android.location.LocationManager
import executor.PostExecutionThread
import executor.UseCaseExecutor

/** Device location state for the broadcast receivers service. */
class LocationProvider(
    private val useCaseExecutor: UseCaseExecutor,
    private val postExecutionThread: PostExecutionThread,
    private val locationManager: LocationManager
)
