/*
 * Finds leftover APK files, offers a cleanup popup when enough are found, and deletes them as one
 * step of that popup. checkUselessApk, reached through awaitShow, scans files on the IO
 * dispatcher. It keeps each APK whose package is reported enabled or whose file is old, sorts them
 * newest first, and stores the list atomically. It also writes a highlighted count into the scene
 * state. canShow only reads that stored list, so it returns false until a scan has run. The second
 * task from getDetail calls cleanUselessApk, which deletes the files, clears the list and writes
 * the result and footer.
 */
package app.popup.manager.model

import android.graphics.Color
import androidx.fragment.app.Fragment
import app.ad.dao.AppEntry
import app.ad.dao.AppGroup
import app.ad.dao.CacheEntry
import app.ad.dao.CacheTask
import app.base.android.util.helper.display.ContextProvider as AppHolder
import app.crash.report.DebugLog
import app.data.model.Callback
import app.info.AppInfo
import app.info.HtmlColorizer
import app.info.SizeFormatter
import app.picker.ui.grid.PickerFragment
import app.popup.scenes.manager.PopupScene
import app.util3.FileScanner
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder as KeyedStringDecoder
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * ApkUselessPopupScenes：无用安装包弹窗场景，扫描并清理废弃的安装包文件
 */
internal class ApkUselessPopupScenes : PopupScene() {

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 179)
        }
    }

    /**
     * Null before the first scan and after cleanup. Scan and cleanup replace the whole list from
     * IO coroutines, and readers see it only through items.
     */
    private val likes = AtomicReference<List<AppEntry>?>()

    val items: List<AppEntry>?
        get() = likes.get()


    override fun createState(): CacheEntry {
        return CacheEntry(
            1,
            ByteStringDecoder.decode(byteArrayOf(), 225),
            ByteStringDecoder.decode(byteArrayOf(), 244),
            "",
            KeyedStringDecoder.decode(byteArrayOf(), 232),
            KeyedStringDecoder.decode(byteArrayOf(), 163),
            KeyedStringDecoder.decode(byteArrayOf(), 196),
            KeyedStringDecoder.decode(byteArrayOf(), 151),
            ""
        ).apply { position = 18 }
    }

    override fun findFragmentByArgs(callback: Callback<Fragment, Boolean>): Fragment {
        return PickerFragment.newInstance(callback)
    }

    // 候选安装包至少 3 个时才展示
    override fun canShow(holder: Any?): Boolean {
        val list = items
        return (list?.size ?: 0) >= 3
    }

    /**
     * The decision to show rests on canShow, because the scan always returns true.
     */
    override suspend fun awaitShow(holder: Any?): Boolean {
        return checkUselessApk()
    }

    override fun getDetail(): AppGroup? {
        // 三个步骤依次执行，第二步执行清理
        val subs = mutableListOf<CacheTask>()
        subs += CacheTask(KeyedStringDecoder.decode(byteArrayOf(), 111), run = {
            delay(700L)
            true
        })
        subs += CacheTask(KeyedStringDecoder.decode(byteArrayOf(), 150), run = {
            cleanUselessApk()
            delay(700L)
            true
        })
        subs += CacheTask(ByteStringDecoder.decode(byteArrayOf(), 180), run = {
            delay(700L)
            true
        })
        return AppGroup(KeyedStringDecoder.decode(byteArrayOf(), 200), "", subs)
    }

    suspend fun cleanUselessApk(): Unit = withContext(Dispatchers.IO) {
        var bytes = 0L
        // With no stored list, nothing is deleted and the reported total is zero bytes.
        items?.forEach { apk ->
            if (SizeFormatter.delete(apk.path)) {
                // Only successful deletions are counted: three 10 MB files with one failed delete
                // report 20 MB.
                bytes += apk.size
            }
        }
        // Clearing the list makes canShow return false until another scan stores a new list.
        likes.set(null)
        val size = SizeFormatter.formatSize(bytes).toString()
        val text = KeyedStringDecoder.decode(byteArrayOf(), 168) + size +
            KeyedStringDecoder.decode(byteArrayOf(), 64)
        state.result = ByteStringDecoder.decode(byteArrayOf(), 182)
        // Only the formatted size inside the sentence gets the parsed color.
        state.footer = HtmlColorizer.colorize(
            text, arrayOf(size),
            Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 238))
        )
    }

    suspend fun checkUselessApk(): Boolean = withContext(Dispatchers.IO) {
        val apks = FileScanner.scanFiles()
        val result = mutableListOf<AppEntry>()
        apks.forEach { apk ->
            val pkg = apk.packageName
            // Holds AppInfo.isAppEnabled for the APK's package name, despite the variable's name.
            val installable = AppInfo.isAppEnabled(AppHolder.getContext(), pkg)
            val interval = System.currentTimeMillis() - apk.lastModified
            DebugLog.logWarning(
                ByteStringDecoder.decode(byteArrayOf(), 37),
                ByteStringDecoder.decode(byteArrayOf(), 93) + installable +
                    KeyedStringDecoder.decode(byteArrayOf(), 83) + interval
            )
            // The limit is 259,200,000 ms.
            val expired = interval > 3 * 24 * 60 * 60 * 1000L  // 三天
            // Either test alone keeps the file: an APK edited one day ago is kept if its package
            // is enabled, and one four days old is kept regardless.
            if (installable || expired) {
                result.add(apk)
            }
        }
        // 按 updatedAt 倒序
        val sorted = result.sortedWith(TimestampComparator())
        likes.set(sorted)
        // Read back through items, so it equals the size of the sorted list just stored.
        val count = items?.size ?: 0
        val desc = ByteStringDecoder.decode(byteArrayOf(), 56) + count +
            ByteStringDecoder.decode(byteArrayOf(), 137)
        state.detail = HtmlColorizer.colorize(
            desc, arrayOf(count.toString()),
            Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 75)),
        )
        true
    }

    internal class TimestampComparator<T> : Comparator<T> {
        override fun compare(a: T?, b: T?): Int {
            // The arguments are swapped to order newest first: compare(200, 100) gives
            // compareValues(100, 200), which is negative, so the entry with 200 comes first. A
            // null or non-AppEntry argument makes the cast throw.
            return compareValues((b as AppEntry).lastModified, (a as AppEntry).lastModified)
        }
    }
}
