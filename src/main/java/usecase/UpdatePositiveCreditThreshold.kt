package usecase

import app.data.repository.DriverRepository
import executor.PostExecutionThread
import executor.UseCaseExecutor
import io.reactivex.Completable
import taxi.tap30.driver.core.entity.PositiveCreditThreshold

/**
 * Saves on the server whether the driver goes online only with a positive credit. Works on the
 * executor, answers on the post-execution thread.
 */
class UpdatePositiveCreditThreshold(
    private val driverRepository: DriverRepository,
    private val useCaseExecutor: UseCaseExecutor,
    private val postExecutionThread: PostExecutionThread
) {

    fun execute(params: PositiveCreditThreshold): Completable =
        driverRepository.updatePositiveCreditThreshold(params)
            .subscribeOn(useCaseExecutor.scheduler)
            .observeOn(postExecutionThread.scheduler)
}
