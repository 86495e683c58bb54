package data

import app.data.repository.LineFraudReporter
import io.reactivex.Completable
import logging.Logger
import taxi.tap30.driver.core.entity.EssentialWorkingModule

/** [LineFraudReporter] that records each module found off during a LINE ride in the app log. */
class LineFraudReporterImpl : LineFraudReporter {

    override fun reportLineFraudDetection(essentialWorkingModule: EssentialWorkingModule): Completable =
        Completable.fromAction { Logger.e("LINE ride: $essentialWorkingModule is off") }
}
