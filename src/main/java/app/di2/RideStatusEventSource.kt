package app.di2

import app.driver.events.EssentialWorkingModulesEvent
import rx.events.RxEventSource

/** Bus of essential-module states during a ride; replays the latest event. */
class RideStatusEventSource(module: AppModule) : RxEventSource.BehaviorEventSource<EssentialWorkingModulesEvent>()
