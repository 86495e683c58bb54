package app.driver.events

import app.driver.services.EssentialWorkingModulesStatus
import io.reactivex.Observable
import io.reactivex.ObservableSource

/** One ride-status event: the stream of essential-module states it carries. */
class EssentialWorkingModulesEvent(statuses: Observable<EssentialWorkingModulesStatus>) :
    ObservableSource<EssentialWorkingModulesStatus> by statuses
