package app.di2

import rx.events.RxEventSource
import status.InternetStatus

/** Network state bus; starts with the state at construction. */
class InternetStatusEventSource(module: AppModule) : RxEventSource.BehaviorEventSource<InternetStatus>(
    InternetStatus.of(module.provideConnectivityManager(module.provideApplicationContext()))
)
