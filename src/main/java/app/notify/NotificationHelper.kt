/*
 * Builds a custom-layout notification that opens the app's main page, registers its channel on
 * Android O and later, and posts it. showNotification creates the click PendingIntent first and
 * passes it to buildRemoteViews, so a view inside the layout and the notification body open the
 * same target. The channel is created before notify, because on O and later a notification posted
 * to a missing channel is not shown. The id 33841 is fixed, so each call replaces the earlier
 * notification rather than adding another. Context is read from AppContextProvider on every
 * access.
 */
package app.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.fragment.router.AppContext as AppContextProvider
import app.logging.LogManager
import com.mc.cpyr.running.common.bank.AppConfig
import net.deandroidwk.daectstech.R

class NotificationHelper {
    private val context: Context
        get() = AppContextProvider.context

    fun buildRemoteViews(intent: PendingIntent): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.klo)
        // The text view shows the current AppConfig.getRequestCodeValue() as a string, so it is
        // only as fresh as the last showNotification call.
        remoteViews.setTextViewText(R.id.ejv, AppConfig.getRequestCodeValue().toString())
        remoteViews.setOnClickPendingIntent(R.id.o03, intent)
        return remoteViews
    }

    fun showNotification(): Notification {
        val notificationManagerCompat: NotificationManagerCompat = NotificationManagerCompat.from(context)

        val intent = Intent("${context.packageName}.page.MAIN").apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // FLAG_UPDATE_CURRENT keeps one PendingIntent for this request code and refreshes its
        // extras; FLAG_IMMUTABLE is required when targeting Android 12 or later.
        val pendingIntent = PendingIntent.getActivity(context, 33841, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val builder = NotificationCompat.Builder(context, "rich_man")
        builder.setContent(buildRemoteViews(pendingIntent))
        builder.setContentTitle(context.getString(R.string.app_name))
        builder.setSmallIcon(R.drawable.zdw)
        builder.setAutoCancel(true)
        builder.setContentIntent(pendingIntent)
        builder.setOngoing(false)
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        builder.setVisibility(NotificationCompat.VISIBILITY_SECRET)
        val notification = builder.build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "rich_man",
                context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            // Sound is cleared so the high-importance channel posts silently.
            notificationChannel.setSound(null, null)
            notificationManagerCompat.createNotificationChannel(notificationChannel)
        }
        notificationManagerCompat.notify(33841, notification)
        LogManager.info("notification refreshed")
        return notification
    }
}
