/*
 * Collects cleanable cache items through a lazily created config task, sums their sizes, and
 * offers the popup only when that sum exceeds 20 MB. awaitShow must run before canShow is
 * meaningful, because it resets and refills the shared item list and byte total, then renders the
 * detail and footer texts from that total. getDetail returns a three-step task group whose first
 * step clears every collected item and subtracts its size; the other steps only wait.
 */
package app.popup.manager.model

import android.graphics.Color
import app.data.model.CleanItem
import app.info.HtmlColorizer
import app.info.SizeFormatter
import app.net.config.ConfigFactory
import app.ad.dao.AppGroup
import app.ad.dao.CacheTask
import app.popup.data.ScenePage
import app.popup.scenes.manager.PopupScene
import app.startup2.PopupSceneIds
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.TextDecoder
import kotlinx.coroutines.delay

class QQCleanPopupScenes : PopupScene() {

    /**
     * Created on first access and then reused by both the scan in awaitShow and the clearing step
     * in getDetail.
     */
    private val configTask by lazy { ConfigFactory.createPrimary() }

    /**
     * Byte total shared by canShow, both text builders and the clearing step, which lowers it per
     * item.
     */
    private var totalSize = 0L

    private val cachedItems = ArrayList<CleanItem>()

    companion object {
        val tag = StringDecoder.decode(byteArrayOf(), 165)
    }

    override fun getType2(): Int = PopupSceneIds.QQ_CLEAN

    /**
     * Compares against 20 * 1024 * 1024 = 20,971,520 bytes, so exactly 20 MB still returns false.
     */
    override fun canShow(param: ScenePage?): Boolean {
        // only worth showing once more than 20 MB can be cleaned
        return totalSize > 20 * 1024 * 1024L
    }

    override suspend fun awaitShow(param: ScenePage?): Boolean {
        return try {
            // Resetting first keeps a repeated call from counting items twice.
            cachedItems.clear()
            totalSize = 0L
            configTask.execute { cache ->
                cachedItems += cache
                totalSize += cache.size
            }
            state.detail = buildDetail()
            state.footer = buildFooter()
            true
        } catch (_: Exception) {
            false
        }
    }

    override fun getDetail(): AppGroup {
        val tasks = ArrayList<CacheTask>()
        tasks += CacheTask(StringDecoder.decode(byteArrayOf(), 197)) {
            cachedItems.forEach { cache ->
                configTask.clearCache(cache)
                totalSize -= cache.size
            }
            // Each step waits 700 ms before reporting success, so the three steps take at least
            // 2.1 seconds together.
            delay(700)
            true
        }
        tasks += CacheTask(StringDecoder.decode(byteArrayOf(), 23)) {
            delay(700)
            true
        }
        tasks += CacheTask(TextDecoder.decode(byteArrayOf(), 48)) {
            delay(700)
            true
        }
        return AppGroup(
            StringDecoder.decode(byteArrayOf(), 1),
            "",
            tasks
        )
    }

    private fun buildFooter(): CharSequence {
        // The formatted size is passed again as the highlight target, so only that part of the
        // text gets the colour.
        val totalSizeValue = SizeFormatter.formatValue(totalSize) + SizeFormatter.formatUnit(totalSize)
        val text = StringDecoder.decode(byteArrayOf(), 68) + totalSizeValue + StringDecoder.decode(byteArrayOf(), 142)
        val linkColor = Color.parseColor(TextDecoder.decode(byteArrayOf(), 223))
        return HtmlColorizer.colorize(text, arrayOf(totalSizeValue.toString()), linkColor, hide = true)
    }

    private fun buildDetail(): CharSequence {
        val totalSizeValue = SizeFormatter.formatValue(totalSize) + SizeFormatter.formatUnit(totalSize)
        val text = TextDecoder.decode(byteArrayOf(), 70) + totalSizeValue + TextDecoder.decode(byteArrayOf(), 226)
        val linkColor = Color.parseColor(TextDecoder.decode(byteArrayOf(), 112))
        return HtmlColorizer.colorize(text, arrayOf(totalSizeValue.toString()), linkColor, hide = true)
    }

    override fun createState(): ScenePage {
        return ScenePage(1, TextDecoder.decode(byteArrayOf(), 234), StringDecoder.decode(byteArrayOf(), 144), "",
            StringDecoder.decode(byteArrayOf(), 70), buildDetail(), StringDecoder.decode(byteArrayOf(), 212), StringDecoder.decode(byteArrayOf(), 30), buildFooter())
            .apply {
                setPosition(19)
                setTag("")
            }
    }
}
