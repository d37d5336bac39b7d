/*
 * Runs a popup scene of type CacheManagerType.WECHAT. awaitShow gathers CleanItem entries from a
 * lazily created provider and sums their sizes. canShow then gates the popup on that total, and
 * createState and the two build methods turn the total into colored text. getDetail supplies three
 * 700 ms steps; the first deletes the gathered items through the same provider and lowers the
 * total. awaitShow must run before canShow or getDetail, since both read the list and total it
 * fills.
 */
package app.popup.manager.model

import android.graphics.Color
import app.ad.dao.AppGroup
import app.ad.dao.CacheEntry
import app.ad.dao.CacheTask
import app.data.model.CleanItem
import app.info.HtmlColorizer
import app.info.SizeFormatter
import app.net.config.ConfigFactory
import app.popup.scenes.manager.PopupScene
import app.scenes.CacheManagerType
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.StringDecoder
import kotlinx.coroutines.delay

class WechatCleanPopupScenes : PopupScene() {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 47)
        }
    }

    /**
     * Running byte total of the gathered items. awaitShow resets it, and getDetail's first task
     * reduces it.
     */
    private var totalSize = 0L
    private val items = mutableListOf<CleanItem>()
    private val taskProvider by lazy { ConfigFactory.createSecondary() }

    override fun getType2(): Int {
        return CacheManagerType.WECHAT
    }

    override fun canShow(param: Any?): Boolean {
        // The threshold is 20 × 1024 × 1024 = 20,971,520 bytes, and the total must exceed it, so
        // exactly that size does not show the popup.
        return totalSize > 20 * 1024 * 1024
    }

    override fun createState(): CacheEntry {
        val entry = CacheEntry(
            1,
            title = StringDecoder.decode(byteArrayOf(), 107),
            description = ByteStringDecoder.decode(byteArrayOf(), 139),
            icon = "",
            button = StringDecoder.decode(byteArrayOf(), 186),
            detail = buildDescription(),
            result = StringDecoder.decode(byteArrayOf(), 119),
            buttonResult = StringDecoder.decode(byteArrayOf(), 44),
            footer = buildSummary()
        )
        entry.position = 11
        entry.tag = ""
        return entry
    }

    override suspend fun awaitShow(param: Any?): Boolean {
        try {
            // Clearing first keeps repeated calls from counting items and sizes twice.
            items.clear()
            totalSize = 0L
            taskProvider.execute {
                items.add(it)
                totalSize += it.getSize()
            }
            // The texts are rebuilt after the scan because createState built them from the earlier
            // total.
            state.detail = buildDescription()
            state.footer = buildSummary()
        } catch (e: Exception) {
            return false
        }
        return true
    }

    override fun getDetail(): AppGroup {
        val tasks = arrayListOf<CacheTask>()
        tasks.add(CacheTask(ByteStringDecoder.decode(byteArrayOf(), 158)) {
            items.forEach {
                taskProvider.delete(it)
                totalSize -= it.getSize()
            }
            delay(700L)
            true
        })
        // The second and third steps only wait 700 ms and report true.
        tasks.add(CacheTask(ByteStringDecoder.decode(byteArrayOf(), 27)) {
            delay(700L)
            true
        })
        tasks.add(CacheTask(ByteStringDecoder.decode(byteArrayOf(), 19)) {
            delay(700L)
            true
        })
        return AppGroup(StringDecoder.decode(byteArrayOf(), 255), "", tasks)
    }

    fun buildDescription(): CharSequence {
        // The same number-plus-unit string is passed to colorize, so that part of the text gets
        // the parsed color.
        val size = SizeFormatter.formatNumber(totalSize) + SizeFormatter.formatUnit(totalSize)
        val text = StringDecoder.decode(byteArrayOf(), 73) + size + StringDecoder.decode(byteArrayOf(), 118)
        return HtmlColorizer.colorize(text, arrayOf(size), Color.parseColor(StringDecoder.decode(byteArrayOf(), 106)), true)
    }

    fun buildSummary(): CharSequence {
        val size = SizeFormatter.formatNumber(totalSize) + SizeFormatter.formatUnit(totalSize)
        val text = StringDecoder.decode(byteArrayOf(), 247) + size + ByteStringDecoder.decode(byteArrayOf(), 160)
        return HtmlColorizer.colorize(text, arrayOf(size), Color.parseColor(StringDecoder.decode(byteArrayOf(), 13)), true)
    }
}
