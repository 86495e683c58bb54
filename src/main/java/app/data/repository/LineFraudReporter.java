package app.data.repository;

import taxi.tap30.driver.core.entity.EssentialWorkingModule;

public interface LineFraudReporter {
    /**
     * The EssentialWorkingModule is the only payload of the report.
     */
    UQO.OJW_2 reportLineFraudDetection(EssentialWorkingModule essentialWorkingModule);
}
