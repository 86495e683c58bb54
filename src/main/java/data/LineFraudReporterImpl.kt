/*
 * Records each essential module reported off during a LINE ride and turns it into fraud events and
 * a server report. reportLineFraudDetection stores the module as the latest and pushes it to a hot
 * subject. hasFraudDetected wraps each pushed module with the ride and status it was given.
 * reportFraudLine sends the stored latest module, so a module must have been reported first.
 */
package data

import app.data.repository.LineFraudReporter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import logging.Logger
import taxi.tap30.api.RideApi
import taxi.tap30.driver.core.entity.EssentialWorkingModule
import taxi.tap30.driver.core.entity.LineFraud
import taxi.tap30.driver.core.entity.RideId
import taxi.tap30.driver.core.entity.RideStatus

/**
 * [LineFraudReporter] that keeps each module found off during a LINE ride and reports the ride's
 * fraud to the server with the module found off last.
 */
class LineFraudReporterImpl(private val rideApi: RideApi) : LineFraudReporter {

    /**
     * Hot subject: subscribers of hasFraudDetected only get modules reported after they subscribe,
     * with no replay.
     */
    private val modulesOff = PublishSubject.create<EssentialWorkingModule>()

    /**
     * Volatile because the report action and reportFraudLine may run on different threads.
     */
    @Volatile
    private var lastModuleOff: EssentialWorkingModule? = null

    override fun reportLineFraudDetection(essentialWorkingModule: EssentialWorkingModule): Completable =
        Completable.fromAction {
            Logger.e("LINE ride: $essentialWorkingModule is off")
            lastModuleOff = essentialWorkingModule
            modulesOff.onNext(essentialWorkingModule)
        }

    override fun hasFraudDetected(rideId: RideId, status: RideStatus): Observable<LineFraud> =
        modulesOff.map { LineFraud(rideId, status, it) }

    /**
     * The !! is read inside defer, at subscription time; with no module reported yet it throws
     * there, and the Observable errors.
     */
    override fun reportFraudLine(rideId: RideId): Observable<RideId> =
        Observable.defer { rideApi.reportLineFraud(rideId.id, lastModuleOff!!).toSingleDefault(rideId).toObservable() }
}
