package app.data.repository;

import taxi.tap30.driver.core.entity.EssentialWorkingModule;
import io.reactivex.Completable;
import io.reactivex.Observable;
import taxi.tap30.driver.core.entity.LineFraud;
import taxi.tap30.driver.core.entity.RideId;
import taxi.tap30.driver.core.entity.RideStatus;

public interface LineFraudReporter {
    /**
     * The EssentialWorkingModule is the only payload of the report.
     */
    Completable reportLineFraudDetection(EssentialWorkingModule essentialWorkingModule);

    /**
     * Emits for each module reported off while the given ride is under way.
     */
    Observable<LineFraud> hasFraudDetected(RideId rideId, RideStatus status);

    Observable<RideId> reportFraudLine(RideId rideId);
}
