package app.popup.manager.model

import android.graphics.Color
import androidx.fragment.app.Fragment
import app.crash.report.DebugLog
import app.crash.report.ProcessManager
import app.data.model.Callback
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder
import app.ad.dao.AppEntry
import app.ad.dao.AppGroup
import app.ad.dao.CacheEntry
import app.ad.dao.CacheTask
import app.popup.scenes.manager.install.core.control.fingerprint.ui.PopupScenesPreFragment as FingerprintFragment
import app.popup.scenes.manager.PopupScene
import app.util3.FileScanner
import app.info.HtmlColorizer
import app.info.SizeFormatter
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Popup scene that looks for a scanned file matching a package name and offers a task list whose
 * second step deletes that file and reports the freed size in the footer.
 */
class AppInstallPopupScenes : PopupScene() {
    /**
     * Holds the file found by findApk until cleanApk deletes it and clears it; it is atomic
     * because both methods write it from IO-dispatcher coroutines.
     */
    private val apkRef = AtomicReference<AppEntry?>()

    /**
     * Builds the initial state with type 6 and position 20; findApk later overwrites detail, and
     * cleanApk later overwrites footer.
     */
    override fun createState(): CacheEntry = CacheEntry(
        type = 6,
        title = StringDecoder.decode(byteArrayOf(), 75),
        description = TextDecoder.decode(byteArrayOf(), 235),
        icon = "",
        button = StringDecoder.decode(byteArrayOf(), 32),
        detail = TextDecoder.decode(byteArrayOf(), 229),
        footer = HtmlColorizer.colorize(
            text = StringDecoder.decode(byteArrayOf(), 47),
            outline = emptyArray(),
            color = Color.parseColor(TextDecoder.decode(byteArrayOf(), 82))
        ),
        result = StringDecoder.decode(byteArrayOf(), 176),
        buttonResult = StringDecoder.decode(byteArrayOf(), 195)
    ).apply { position = 20 }

    override suspend fun awaitShow(data: Any?): Boolean {
        DebugLog.logWarning(TextDecoder.decode(byteArrayOf(), 9), StringDecoder.decode(byteArrayOf(), 163) + data)
        // Data that is not a String, or an empty string, makes the scene decline to show.
        val pkg = data as? String ?: return false
        if (pkg.isEmpty()) return false
        return findApk(pkg)
    }

    suspend fun findApk(pkg: String): Boolean {
        return withContext(Dispatchers.IO) {
            // Takes the first scanned entry whose package name matches, so any later matches are
            // ignored.
            val file = FileScanner.scanFiles().find { it.packageName == pkg }
            if (file != null) {
                apkRef.set(file)
                // Replaces the detail text so the shown state names the file that was found.
                state.detail = "${file.name}${TextDecoder.decode(byteArrayOf(), 121)}"
                true
            } else false
        }
    }

    /**
     * Each task waits 700 ms and then returns true, so the three steps run visibly one after
     * another; only the second touches files.
     */
    override fun getDetail(): AppGroup {
        return AppGroup(
            title = StringDecoder.decode(byteArrayOf(), 72),
            icon = "",
            tasks = mutableListOf(CacheTask(TextDecoder.decode(byteArrayOf(), 192)) {
                ProcessManager.killBackgroundApps()
                delay(700)
                true
            }, CacheTask(TextDecoder.decode(byteArrayOf(), 106)) {
                // Deletes the file stored by findApk, if there is one.
                cleanApk()
                 delay(700)
                 true
            }, CacheTask(StringDecoder.decode(byteArrayOf(), 204)) {
                 delay(700)
                 true
             })
        )
    }

    /**
     * Returns a new fingerprint fragment on every call, wired to the given callback.
     */
    override fun findFragmentByArgs(callback: Callback<Fragment, Boolean>): Fragment? =
        FingerprintFragment.newInstance(callback)

    suspend fun cleanApk() {
        return withContext(Dispatchers.IO) {
            val apk = apkRef.get()
            // The size counts only when a file was stored and SizeFormatter.delete returned true;
            // otherwise 0 is formatted, so when no file was found the footer reports zero.
            val size = if (apk != null && SizeFormatter.delete(apk.path)) apk.size else 0L
            // Cleared even when deletion fails, so a second call reports zero.
            apkRef.set(null)
            val formattedSize = SizeFormatter.formatSize(size).toString()
            val rawSizeText = "${TextDecoder.decode(byteArrayOf(), 120)}$formattedSize${TextDecoder.decode(byteArrayOf(), 51)}"
            state.extra = StringDecoder.decode(byteArrayOf(), 32)
            state.footer = HtmlColorizer.colorize(
                text = rawSizeText,
                outline = arrayOf(formattedSize),
                color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 81))
            )
        }
    }

    /**
     * Returns null before a match is found and after cleanApk has run.
     */
    fun getCurrentApk(): AppEntry? = apkRef.get()

    companion object {
        // Runs the decoder once when the class is loaded.
        init {
            TextDecoder.decode(byteArrayOf(), 76)
        }
    }
}
