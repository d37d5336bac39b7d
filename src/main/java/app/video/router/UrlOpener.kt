/*
 * Opens a url with the system through an implicit intent from the application context, and hands
 * the parsed Uri to the constructor callback when the url is not sent to the system. openUrl
 * returns 0 when an activity was started, 1 for empty or unparsable input or one of two schemes,
 * and 2 when startActivity throws. matchesScheme tests a Uri against two schemes.
 */
package app.video.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.base.core.lib.env.holder.AppHolder
import app.logging.LogManager
import com.shared.util.text.ByteStringDecoder
import io.reactivex.rxjava3.functions.Consumer as oo00o00O_2

/**
 * 打开网址工具
 *
 */
class UrlOpener(private val callback: oo00o00O_2<Uri>) {
    
    /**
     * 使用系统方式打开网址
     * 返回值有三种
     * 1、url为空、解析失败或scheme为两种指定值之一（交给回调处理），返回 1
     * 2、代表没有找到能处理此INTENT的activity（交给回调处理），返回 2
     * 3、已交给系统打开，返回 0
     *
     * @return int
     */
    fun openUrl(url: String): Int {
        // Empty and unparsable input returns before the callback is reached.
        if (url.isEmpty()) {
            return 1
        }
        
        val uri: Uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            logger.error(ByteStringDecoder.Primary.decode(byteArrayOf(), 55) + url)
            return 1
        }
        
        logger.info(ByteStringDecoder.Secondary.decode(byteArrayOf(), 210) + url)
        
        var errorType = 1
        
        // A null scheme compares unequal to both values, so scheme-less uris go to the system.
        if (!uri.scheme.equals(ByteStringDecoder.Secondary.decode(byteArrayOf(), 7), true) && !uri.scheme.equals(ByteStringDecoder.Primary.decode(byteArrayOf(), 122), true)) {
            errorType = 0
            val context = this.context
            val action = ByteStringDecoder.Primary.decode(byteArrayOf(), 163)
            val intent = Intent(action)
            // Starting an activity from a non-Activity context without NEW_TASK throws, so the
            // flag is added in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addCategory(ByteStringDecoder.Secondary.decode(byteArrayOf(), 224))
            val category = ByteStringDecoder.Secondary.decode(byteArrayOf(), 136)
            intent.addCategory(category)
            intent.setData(uri)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                errorType = 2
                logger.warn(ByteStringDecoder.Primary.decode(byteArrayOf(), 39) + url)
            }
        }
        // Result 1 from the scheme check and result 2 both pass the Uri to the callback.
        if (errorType != 0) {
            callback.accept(uri)
        }
        return errorType
    }
    
    /**
     * Looked up afresh on every access rather than cached.
     */
    val logger: LogManager.Logger
        get() {
            val tag = ByteStringDecoder.Secondary.decode(byteArrayOf(), 125)
            return LogManager.obtainLogger(tag)
        }
    
    val context: Context
        get() = AppHolder.AppContextProvider.appContext()
    
    fun matchesScheme(uri: Uri?): Boolean {
        return uri != null && (uri.scheme.equals(ByteStringDecoder.Secondary.decode(byteArrayOf(), 132), true) || uri.scheme.equals(ByteStringDecoder.Primary.decode(byteArrayOf(), 215), true))
    }
    
    class Factory
}
