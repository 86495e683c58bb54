package app.di2

import rx.events.RxEventSource
import status.GpsStatus

/** GPS provider state bus; starts with the state at construction. */
class GpsStatusEventSource(module: AppModule) : RxEventSource.BehaviorEventSource<GpsStatus>(
    GpsStatus.of(module.provideLocationManager(module.provideApplicationContext()))
)
