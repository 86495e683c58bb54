/*
 * Posts, cancels and sets up system notifications from any Context. showNotification builds a
 * notification with a picture or text style and a tap intent, then posts it under an id that
 * hideNotification later cancels. showNotificationWithLink routes a parsed link through it. On
 * Android 8 and later, the channel must first exist through createNotificationChannel.
 */
package ui.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import intents.getIntent
import taxi.tap30.driver.R
import taxi.tap30.driver.RootActivity

fun Context.showNotification(
    id: Int,
    title: String,
    content: String,
    @DrawableRes iconRes: Int = R.drawable.notification_small_semi_transparent,
    targetActivity: Class<*> = RootActivity::class.java,
    priority: Int = NotificationCompat.PRIORITY_MAX,
    isOngoing: Boolean = false,
    intent: Intent? = null,
    bitmap: Bitmap? = null
) {
    // Uses the same channel id string that createNotificationChannel registers.
    val builder = NotificationCompat.Builder(this, getString(R.string.channelIdNotifications))
        .setPriority(priority)
        .setSmallIcon(iconRes)
        .setContentTitle(title)
        .setContentText(content)
        .setStyle(
            bitmap?.let {
                // With a bitmap the expanded view shows the picture; otherwise it shows the full
                // content text.
                NotificationCompat.BigPictureStyle().bigPicture(it)
            } ?: NotificationCompat.BigTextStyle().bigText(content)
        )
        .setOngoing(isOngoing)

    val contentIntent = Intent(this, targetActivity).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_FROM_BACKGROUND
    }
    // Request code 0 with FLAG_UPDATE_CURRENT lets a later notification overwrite the extras of an
    // earlier PendingIntent whose intent matches except for extras. A caller's intent replaces the
    // default and ignores targetActivity.
    builder.setContentIntent(
        PendingIntent.getActivity(
            this,
            0,
            intent ?: contentIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    )
    // Posting with an id that is already shown replaces that notification.
    notificationManager().notify(id, builder.build())
}

/** Creates the channel [showNotification] posts on (from Android 8 a notification needs its channel). */
fun Context.createNotificationChannel() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) notificationManager().createNotificationChannel(NotificationChannel(
        getString(R.string.channelIdNotifications), getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_HIGH))
}

fun Context.notificationManager() =
    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

fun Context.hideNotification(id: Int) {
    notificationManager().cancel(id)
}

fun Context.showNotificationWithLink(id: Int, title: String, description: String, link: String) {
    val uri = Uri.parse(link)
    val intent = getIntent(uri, Intent.FLAG_ACTIVITY_NEW_TASK)
    showNotification(id, title, description, intent = intent)
}
