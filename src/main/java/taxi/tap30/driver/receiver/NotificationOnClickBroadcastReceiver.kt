package taxi.tap30.driver.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Brings the app to the front when a notification is clicked. */
class NotificationOnClickBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(it)
        }
    }
}
