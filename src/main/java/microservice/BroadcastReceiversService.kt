package microservice

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import app.driver.events.ServerConnectionEvent
import executor.UseCaseExecutor
import io.reactivex.Observable
import provider.ConnectivityStatusProvider
import provider.LocationProvider
import publisher.RideStatusPublisher
import rx.events.RxEventSource
import status.GpsStatus
import status.InternetStatus
import taxi.tap30.driver.core.entity.EssentialWorkingModule
import taxi.tap30.driver.receiver.GpsStatusChangeReceiver
import taxi.tap30.driver.receiver.InternetStatusChangeReceiver
import taxi.tap30.driver.receiver.NotificationOnClickBroadcastReceiver

/**
 * Listens to device state while started: the GPS and network receivers post each change on their
 * buses, and the notification-click receiver brings the app forward. Broadcasts are handled on the
 * given background handler. GPS or network found off is published on the ride status bus.
 */
class BroadcastReceiversService(
    private val context: Context,
    private val gpsStatusChangeReceiver: GpsStatusChangeReceiver,
    private val internetStatusChangeReceiver: InternetStatusChangeReceiver,
    private val notificationOnClickBroadcastReceiver: NotificationOnClickBroadcastReceiver,
    private val locationProvider: LocationProvider,
    private val connectivityStatusProvider: ConnectivityStatusProvider,
    private val gpsStatusSource: RxEventSource<GpsStatus>,
    private val internetStatusSource: RxEventSource<InternetStatus>,
    private val serverConnectionSource: RxEventSource<ServerConnectionEvent>,
    private val useCaseExecutor: UseCaseExecutor,
    private val rideStatusPublisher: RideStatusPublisher,
    private val handler: Handler
) : MicroService() {

    companion object {
        /** Action a notification broadcasts when clicked. */
        const val NOTIFICATION_CLICK_ACTION = "taxi.tap30.driver.NOTIFICATION_CLICK"
    }

    override fun onStart() {
        register(gpsStatusChangeReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        register(internetStatusChangeReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        register(notificationOnClickBroadcastReceiver, IntentFilter(NOTIFICATION_CLICK_ACTION))
        addSubscription(Observable.merge(
            gpsStatusSource.toObservable().filter { it == GpsStatus.DISABLED }.map { EssentialWorkingModule.GPS },
            internetStatusSource.toObservable().filter { it == InternetStatus.DISCONNECTED }.map { EssentialWorkingModule.INTERNET }
        ).subscribe(rideStatusPublisher::publishModuleOff))
    }

    override fun onStop() {
        context.unregisterReceiver(gpsStatusChangeReceiver)
        context.unregisterReceiver(internetStatusChangeReceiver)
        context.unregisterReceiver(notificationOnClickBroadcastReceiver)
    }

    /**
     * From API 33 a receiver must say whether other apps may reach it; these take system
     * broadcasts and the app's own only.
     */
    private fun register(receiver: BroadcastReceiver, filter: IntentFilter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, null, handler, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter, null, handler)
        }
    }
}
