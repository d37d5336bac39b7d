/*
 * Builds a new mutable map on every call from Build fields and AppManager, so a caller can add
 * event-specific entries without affecting other calls.
 */
package app.analytics.support

import android.os.Build
import app.launch.AppManager

/** The common parameters sent with each analytics event: the device and the app's channel. */
object DeviceInfoCollector {
    /** The device's model, brand and system version and the app's channel; with [withDeviceId], the Android id too. */
    fun collectParams(withDeviceId: Boolean): MutableMap<String, String> {
        val params = mutableMapOf(
            "model" to Build.MODEL,
            "brand" to Build.BRAND,
            "os" to Build.VERSION.RELEASE,
            "channel" to AppManager.channel
        )
        // getDeviceIdSetting is called only when asked for; otherwise the map has exactly four
        // keys.
        if (withDeviceId) params["androidId"] = AppManager.getDeviceIdSetting()
        return params
    }
}
