/*
 * Opens a file in another app by building an intent whose data is a URI for the given path. track
 * first treats the input as a URI and tries to turn it into a local file path through
 * FileUriResolver, keeping the original string when that fails or yields null. toContentUri then
 * builds the URI that goes into the intent, and the intent grants read access to it before
 * starting.
 */
package app.video.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.logging.LogManager
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import androidx.core.content.FileProvider as UriFileProvider
import platform.support.net.FileUriResolver
import java.io.File

/**
 * 打开文件，兼容7.0以上路径
 */
class FileOpener : Tracker {

    override fun track(context: Context, filePath: String) {
        LogManager.info(StringDecoder.decode(byteArrayOf(), 201) +filePath)
        // 传入的可能是 Uri，尝试解析为文件路径
        var filePathString = filePath
        // Any exception while parsing or resolving is swallowed, so the raw string goes on
        // unchanged as the path.
        try {
            val videoPath = Uri.parse(filePathString)
            val file = FileUriResolver.resolve(videoPath)
            if (file != null) {
                filePathString = file.absolutePath
            }
        } catch (e: Exception) {
        }
        val intent = Intent(StringDecoder2.decode(byteArrayOf(), 135))
        // 设置intent的数据和类型属性
        intent.setDataAndType(
            toContentUri(context, filePathString),
            StringDecoder2.decode(byteArrayOf(), 24)
        )
        // 设置FLAG_GRANT_READ_URI_PERMISSION这个flag
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // Assigning flags above replaced all earlier flags, so NEW_TASK is added after it.
        // NEW_TASK is required when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun toContentUri(context: Context, filePath: String): Uri {
        val useAuthority = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        val fileToOpen = File(filePath)
        // API 24 及以上通过 UriFileProvider 生成 Uri
        return if (useAuthority) {
            // The authority is the package name plus a suffix and must match a declared
            // FileProvider; getUriForFile throws IllegalArgumentException for files outside its
            // configured paths.
            UriFileProvider.getUriForFile(
                context,
                context.packageName + StringDecoder.decode(byteArrayOf(), 61),
                fileToOpen
            )
        } else {
            Uri.fromFile(fileToOpen)
        }
    }
}
