package app.data.repository;

import taxi.tap30.driver.core.entity.EssentialWorkingModule;
import io.reactivex.Completable;

public interface LineFraudReporter {
    /**
     * The EssentialWorkingModule is the only payload of the report.
     */
    Completable reportLineFraudDetection(EssentialWorkingModule essentialWorkingModule);
}
