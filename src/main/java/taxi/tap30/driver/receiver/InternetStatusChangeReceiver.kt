/*
 * On each connectivity broadcast, sends an InternetStatus built from the current
 * ConnectivityManager into the shared event source.
 */
package taxi.tap30.driver.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import rx.events.RxEventSource
import status.InternetStatus

/** Posts the network state each time connectivity changes. */
class InternetStatusChangeReceiver(
    private val internetStatusSource: RxEventSource<InternetStatus>
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The manager is fetched from the receiving context on every broadcast; the cast throws if
        // the service lookup returns null.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        internetStatusSource.send(InternetStatus.of(connectivityManager))
    }
}
