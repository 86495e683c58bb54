package provider

import android.net.ConnectivityManager
import executor.PostExecutionThread
import executor.UseCaseExecutor

/** Device connectivity state for the broadcast receivers service. */
class ConnectivityStatusProvider(
    private val useCaseExecutor: UseCaseExecutor,
    private val postExecutionThread: PostExecutionThread,
    private val connectivityManager: ConnectivityManager
)
