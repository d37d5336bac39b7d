/*
 * Decodes an image byte array into a Drawable, treating the source as 480 dpi so BitmapFactory
 * scales it to the screen density.
 */
package app.util2

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.ByteArrayInputStream

/**
 * Bitmap工具
 */
object BitmapUtil {

    /**
     * byte[]获取图片
     * @param bitmapArray 图片byte[]
     */
    fun decodeDrawable(context: Context, bitmapArray: ByteArray): Drawable? {
        var inputStream: ByteArrayInputStream? = null
        var drawable: Drawable? = null
        try {
            // 实例化输入流
            inputStream = ByteArrayInputStream(bitmapArray)
            // 源图按 480dpi 处理，缩放到屏幕密度
            val options = BitmapFactory.Options()
            // With inDensity 480 and a 240 dpi screen, a 200 px wide image decodes to 100 px.
            options.inDensity = 480
            options.inTargetDensity = context.resources.displayMetrics.densityDpi
            val bm = BitmapFactory.decodeStream(inputStream, null, options)
            // 得到Drawable对象
            drawable = BitmapDrawable(context.resources, bm)
        } catch (e: Throwable) {
            // Any decode failure is printed and leaves drawable null, and the stream is still
            // closed in finally.
            e.printStackTrace()
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close()
            } catch (e: Exception) {
                // 输入流关闭异常
                e.printStackTrace()
            }
        }
        return drawable
    }
}
