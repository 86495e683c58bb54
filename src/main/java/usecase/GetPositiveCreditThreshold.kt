package usecase

import app.data.repository.DriverRepository
import executor.PostExecutionThread
import executor.UseCaseExecutor
import io.reactivex.Single
import taxi.tap30.driver.core.entity.PositiveCreditThreshold

/**
 * Whether the driver goes online only with a positive credit, from the server. Works on the
 * executor, answers on the post-execution thread.
 */
class GetPositiveCreditThreshold(
    private val driverRepository: DriverRepository,
    private val useCaseExecutor: UseCaseExecutor,
    private val postExecutionThread: PostExecutionThread
) {

    /** Takes no parameter; callers pass null. */
    fun execute(params: Unit?): Single<PositiveCreditThreshold> =
        driverRepository.getPositiveCreditThreshold()
            .subscribeOn(useCaseExecutor.scheduler)
            .observeOn(postExecutionThread.scheduler)
}
