/*
 * Installs a process-wide uncaught-exception handler that writes device details and the stack
 * trace to a timestamped file, logs the error, passes the crash to the handler that was installed
 * before, and then ends the process. Call init before any crash to install it. defaultHandler
 * keeps the earlier handler so the chain continues. writeCrashLog builds each report through
 * collectDeviceInfo, which reads Build fields and the package's version data from the shared app
 * context.
 */
package app.crash.report

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import app.logging.LogManager
import app.fragment.router.AppContext as AppHolder
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CrashHandler {
    /**
     * Guards init so that a second call cannot capture this object's own handler as the previous
     * one.
     */
    private var installed: Boolean = false
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    private val uncaughtHandler: Thread.UncaughtExceptionHandler = UncaughtHandler

    init {
        StringDecoder.decode(byteArrayOf(), 246)
    }

    fun init() {
        if (installed) return
        installed = true
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }

    fun collectDeviceInfo(): String {
        // This lookup can throw, but collectDeviceInfo only runs inside the try in writeCrashLog,
        // so a failure there makes that method return false.
        val packageInfo = AppHolder.context.packageManager
            .getPackageInfo(AppHolder.context.packageName, PackageManager.GET_ACTIVITIES)
        val log = buildString {
            append(StringDecoder.decode(byteArrayOf(), 172))
            append(Build.MODEL)
            append(StringDecoder2.decode(byteArrayOf(), 123))
            append(StringDecoder2.decode(byteArrayOf(), 99))
            append(Build.MANUFACTURER)
            append(StringDecoder2.decode(byteArrayOf(), 251))
            append(StringDecoder.decode(byteArrayOf(), 235))
            append(Build.VERSION.RELEASE)
            append(StringDecoder2.decode(byteArrayOf(), 187))
            append(Build.VERSION.SDK_INT)
            append(StringDecoder2.decode(byteArrayOf(), 222))
            append(StringDecoder2.decode(byteArrayOf(), 24))
            append(packageInfo.versionCode)
            append(StringDecoder.decode(byteArrayOf(), 85))
            append(StringDecoder.decode(byteArrayOf(), 188))
            append(packageInfo.versionName)
            append(StringDecoder2.decode(byteArrayOf(), 86))
            append(StringDecoder2.decode(byteArrayOf(), 48))
            append(DateFormatter.formatDate(Date(), StringDecoder.decode(byteArrayOf(), 96)))
            append(StringDecoder.decode(byteArrayOf(), 214))
        }
        return log
    }

    private fun writeCrashLog(thread: Thread, ex: Throwable): Boolean {
        // The internal filesDir is used only when both checks hold: the storage state differs from
        // the decoded value and external storage is removable. Otherwise the app's external files
        // directory is used.
        val path = if (StringDecoder2.decode(byteArrayOf(), 191) != Environment.getExternalStorageState() &&
            Environment.isExternalStorageRemovable()
        ) {
            File(AppHolder.context.filesDir, StringDecoder2.decode(byteArrayOf(), 130))
        } else {
            File(AppHolder.context.getExternalFilesDir(""), StringDecoder.decode(byteArrayOf(), 86))
        }
        // The result of mkdirs is ignored, so if the directory cannot be made, opening the
        // FileWriter fails and is caught below.
        if (!path.exists()) path.mkdirs()
        val timestamp = SimpleDateFormat(StringDecoder2.decode(byteArrayOf(), 202), Locale.getDefault()).format(Date())
        val file = File(
            path,
            StringDecoder.decode(byteArrayOf(), 128) + timestamp + StringDecoder.decode(byteArrayOf(), 233)
        )
        DebugLog.logWarning(StringDecoder.decode(byteArrayOf(), 50), StringDecoder2.decode(byteArrayOf(), 102) + file)
        var fos: BufferedWriter? = null
        var sb: PrintWriter? = null
        try {
            // The file is opened in append mode, so two crashes that get the same timestamp add to
            // one file.
            fos = BufferedWriter(FileWriter(file, true))
            sb = PrintWriter(fos)
            sb.print(collectDeviceInfo())
            ex.printStackTrace(sb)
            sb.write(StringDecoder2.decode(byteArrayOf(), 77))
            return true
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        } finally {
            fos?.close()
            sb?.close()
        }
        return false
    }

    private object UncaughtHandler : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, ex: Throwable) {
            try {
                writeCrashLog(thread, ex)
                try {
                    LogManager.printErrStackTrace(ex, StringDecoder.decode(byteArrayOf(), 41))
                } catch (ex1: Exception) {
                    // ignore
                }
                // This is null when no handler existed at init, and then the call is skipped.
                defaultHandler?.uncaughtException(thread, ex)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // The process is killed even if logging or delegation failed. The exit call and the
            // throw run only if killProcess returns.
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(1)
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), 229))
        }
    }

}
