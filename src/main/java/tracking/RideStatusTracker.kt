package tracking

import executor.PostExecutionThread
import executor.UseCaseExecutor

/** Follows ride status changes; bound in the application component, nothing calls it yet. */
class RideStatusTracker(
    private val useCaseExecutor: UseCaseExecutor,
    private val postExecutionThread: PostExecutionThread
)
