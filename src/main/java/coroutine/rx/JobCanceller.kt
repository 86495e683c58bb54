package coroutine.rx

import UDK.XTU_2

import WJW.GFB_2

/**
 * Cancels the wrapped job when cancelled.
 */
class JobCanceller(private val job: GFB_2) : XTU_2 {
    /**
     * Every call forwards to job.cancel(), and repeated calls are not guarded.
     */
    override fun cancel() {
        job.cancel()
    }
}
