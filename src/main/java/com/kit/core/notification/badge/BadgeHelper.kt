package com.kit.core.notification.badge

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * The launcher badge: a silent notification whose number the launcher shows on the app icon.
 * A count of 0 or less removes it.
 */
object BadgeHelper {
    private const val CHANNEL_ID = "badge"

    fun showBadge(context: Context, notificationId: Int, count: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (count <= 0) {
            manager.cancel(notificationId)
            return
        }
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                val channel = NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_MIN)
                channel.setShowBadge(true)
                manager.createNotificationChannel(channel)
            }
            Notification.Builder(context, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(context)
        }
        val notification = builder
            .setSmallIcon(context.applicationInfo.icon)
            .setNumber(count)
            .setOnlyAlertOnce(true)
            .build()
        manager.notify(notificationId, notification)
    }
}
