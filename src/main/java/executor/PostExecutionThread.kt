package executor

import io.reactivex.Scheduler

/** Scheduler on which use-case results are delivered (the main thread). */
interface PostExecutionThread {
    val scheduler: Scheduler
}
