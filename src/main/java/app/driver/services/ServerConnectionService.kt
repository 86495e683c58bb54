/*
 * Checks the server every five seconds and publishes the connection status on a bus while the
 * driver is online. Each tick runs checkConnection, and the results are grouped into overlapping
 * windows of 20. aggregateStatuses keeps the newest status of each window, and every kept status
 * is sent as a ServerConnectionEvent. updateWithStatus starts it for any online status and stops
 * it when offline.
 */
package app.driver.services

import app.data.repository.ServerConnectionStatusProvider
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import microservice.MicroService
import rx.events.RxEventSource
import app.driver.events.ServerConnectionEvent
import taxi.tap30.driver.core.entity.DriverStatus
import taxi.tap30.driver.core.entity.ServerConnectionStatus

/** Checks server connection periodically while the driver is online */
class ServerConnectionService(
    private val serverConnectionStatusProvider: ServerConnectionStatusProvider,
    private val serverConnectionBus: RxEventSource<ServerConnectionEvent>
) : MicroService() {

    // Reduces a sliding window of recent statuses to a single status
    fun aggregateStatuses(): Function<List<ServerConnectionStatus>, ObservableSource<ServerConnectionStatus>> =
        Function { statuses -> Observable.just(statuses.last()) }

    /**
     * OK when the server answers the check, UNREACHABLE when the check fails.
     */
    fun checkConnection(): Observable<ServerConnectionStatus> = serverConnectionStatusProvider.getConnectionToServerStatus()
        .toSingleDefault(ServerConnectionStatus.OK).onErrorReturnItem(ServerConnectionStatus.UNREACHABLE).toObservable()

    override fun onStart() {
        // buffer(20, 1) first emits after 20 results, about 100 s of ticks, and then once per
        // further result, so each event after that carries the latest check.
        addSubscription(
            Observable.interval(5, TimeUnit.SECONDS)
                .flatMap { checkConnection() }
                .buffer(20, 1)
                .flatMap(aggregateStatuses())
                .subscribe({ serverConnectionBus.send(ServerConnectionEvent(it)) }, { it.printStackTrace() })
        )
    }

    override fun onStop() {}

    fun updateWithStatus(status: DriverStatus) {
        when (status) {
            is DriverStatus.Online -> start()
            DriverStatus.Offline -> stop()
        }
    }
}
