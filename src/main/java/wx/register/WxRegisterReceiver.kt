/*
 * A broadcast receiver that registers the app with the WeChat Open SDK. It logs receipt and reads
 * an app id from AppInfo through the application context, with an empty-string default. It then
 * creates an IWXAPI for that id and calls registerApp.
 */
package wx.register

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util.text.codec.strings.StringDecoder2
import app.info.AppInfo
import app.logging.LogManager
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WxRegisterReceiver : BroadcastReceiver() {
    /**
     * Because this is a getter, every access calls LogManager.obtainLogger again rather than
     * keeping one logger.
     */
    val logger: LogManager.Logger
        get() = LogManager.obtainLogger(WxRegisterReceiver::class.java.getSimpleName())


    override fun onReceive(context: Context?, intent: Intent?) {
        logger.debug(StringDecoder2.decode(byteArrayOf(), 159))
        // With a null context the receiver only writes the debug line and registers nothing.
        if (context != null) {
            val applicationContext = context.applicationContext
            val appId = AppInfo.getString(applicationContext, StringDecoder2.decode(byteArrayOf(), 50), "")
            // The API object gets the context passed to the receiver, while the id lookup used the
            // application context.
            val iwxAPI = WXAPIFactory.createWXAPI(context, appId)
            iwxAPI.registerApp(appId)
        }
    }
}
