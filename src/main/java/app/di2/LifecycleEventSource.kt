package app.di2

import app.driver.events.LifecycleEvent
import rx.events.RxEventSource

/** App lifecycle bus that drives the floating widget; replays the latest event. */
class LifecycleEventSource(module: AppModule) : RxEventSource.BehaviorEventSource<LifecycleEvent>()
