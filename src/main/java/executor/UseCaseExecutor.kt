package executor

import io.reactivex.Scheduler

/** Scheduler on which use cases do their work (the io pool). */
interface UseCaseExecutor {
    val scheduler: Scheduler
}
