package taxi.tap30.driver.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import rx.events.RxEventSource
import status.GpsStatus

/** Posts the GPS provider state each time the location providers change. */
class GpsStatusChangeReceiver(
    private val locationManager: LocationManager,
    private val gpsStatusSource: RxEventSource<GpsStatus>
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        gpsStatusSource.send(GpsStatus.of(locationManager))
    }
}
