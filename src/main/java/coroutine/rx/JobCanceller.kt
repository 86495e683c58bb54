package coroutine.rx

import io.reactivex.functions.Cancellable

import kotlinx.coroutines.Job

/**
 * Cancels the wrapped job when cancelled.
 */
class JobCanceller(private val job: Job) : Cancellable {
    /**
     * Every call forwards to job.cancel(), and repeated calls are not guarded.
     */
    override fun cancel() {
        job.cancel()
    }
}
