/*
 * Runs a service that keeps a CoinsReceiver registered for ACTION_DATE_CHANGED for as long as the
 * service lives. The receiver is registered in onCreate and unregistered in onDestroy. Each start
 * promotes the service to the foreground. Callers go through startService, which uses
 * startForegroundService on API 26 and above, and failures are logged rather than thrown.
 */
package app.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import app.coins.receiver.CoinsReceiver
import app.logging.LogManager
import app.notify.NotificationHelper

// 作用：监听日期变化
class DateWatchService : Service() {
    private val foregroundNotification = NotificationHelper()
    private val dateChangeReceiver = CoinsReceiver()

    private fun startForegroundNotification() {
        try {
            val notification = foregroundNotification.showNotification()
            // Repeated starts reuse the same id, so the existing notification is updated rather
            // than a second one posted.
            startForeground(33841, notification)
        } catch (e: Exception) {
            LogManager.printErrStackTrace(e, "start fg server error")
        }
    }

    override fun onCreate() {
        super.onCreate()
        val filter = IntentFilter(Intent.ACTION_DATE_CHANGED)
        registerReceiver(dateChangeReceiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the foreground notification.
        stopForeground(true)
        unregisterReceiver(dateChangeReceiver)
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Binding is not supported; the service works only in started mode.
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A service launched through startForegroundService must call startForeground soon after
        // starting, which happens here on every start.
        startForegroundNotification()
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        @JvmStatic
        fun startService(context: Context, intent: Intent) {
            try {
                // From Android O, background apps cannot start a plain service, so the foreground
                // variant is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    context.startForegroundService(intent)
                else
                    context.startService(intent)
            } catch (e: Exception) {
                LogManager.printErrStackTrace(e, "error start service.1")
            }
        }
    }
}
