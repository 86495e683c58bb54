package data

import app.data.repository.LineFraudReporter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import logging.Logger
import taxi.tap30.driver.core.entity.EssentialWorkingModule
import taxi.tap30.driver.core.entity.LineFraud
import taxi.tap30.driver.core.entity.RideId
import taxi.tap30.driver.core.entity.RideStatus

/** [LineFraudReporter] that records each module found off during a LINE ride in the app log. */
class LineFraudReporterImpl : LineFraudReporter {

    private val modulesOff = PublishSubject.create<EssentialWorkingModule>()

    override fun reportLineFraudDetection(essentialWorkingModule: EssentialWorkingModule): Completable =
        Completable.fromAction {
            Logger.e("LINE ride: $essentialWorkingModule is off")
            modulesOff.onNext(essentialWorkingModule)
        }

    override fun hasFraudDetected(rideId: RideId, status: RideStatus): Observable<LineFraud> =
        modulesOff.map { LineFraud(rideId, status, it) }

    override fun reportFraudLine(rideId: RideId): Observable<RideId> =
        Observable.fromCallable {
            Logger.e("LINE ride ${rideId.id}: fraud reported")
            rideId
        }
}
