package app.di2

import app.driver.events.ServerConnectionEvent
import rx.events.RxEventSource

/** Server connection bus; replays the latest event to new observers. */
class ServerConnectionEventSource(module: AppModule) : RxEventSource.BehaviorEventSource<ServerConnectionEvent>()
