/*
 * Reads the WeChat app id from AppInfo, creates the WeChat API with it and passes the launching
 * intent to handleIntent. It then finishes at once, so the activity never shows a screen of its
 * own.
 */
package app.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.info.AppInfo
import app.util.text.codec.strings.StringDecoder2
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The WeChat callback entry: it hands the intent that WeChat starts it with to the WeChat API (under the
 * app id that WxRegisterReceiver registers), then closes.
 */
open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appId = AppInfo.getString(applicationContext, StringDecoder2.decode(byteArrayOf(), 50), "")
        WXAPIFactory.createWXAPI(this, appId).handleIntent(intent)
        finish()
    }
}
