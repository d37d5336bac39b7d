/*
 * Sets up a popup scene whose state is a CacheEntry built from decoded strings. awaitShow writes a
 * highlighted level text into the state's detail and then reports true. getDetail supplies no app
 * group.
 */
package app.popup.manager.model

import android.graphics.Color
import app.ad.dao.AppGroup
import app.ad.dao.CacheEntry
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.info.HtmlColorizer
import app.popup.scenes.manager.PopupScene
import app.startup2.PopupSceneIds

// 电池电量
class BatteryLevelHintPopup : PopupScene() {

    override fun createState(): CacheEntry {
        val state = CacheEntry(
            9,
            StringDecoder.decode(byteArrayOf(), 178),
            "",
            "",
            StringDecoder.decode(byteArrayOf(), 216),
            StringDecoder.decode(byteArrayOf(), 28),
            StringDecoder2.decode(byteArrayOf(), 65),
            "",
            ""
        ).apply {
            position = 25
        }
        return state
    }

    override fun getType2(): Int = PopupSceneIds.BATTERY_LEVEL_HINT

    override suspend fun awaitShow(arg: Any?): Boolean {
        // 当前电量
        val currentLevel = (arg as? String)?.toIntOrNull() ?: 4
        // The displayed number is one below the parsed value, followed by a decoded suffix; "80"
        // becomes 79 plus that suffix.
        val level = "${currentLevel - 1}${StringDecoder.decode(byteArrayOf(), 198)}"
        // The level text doubles as the highlight term, so only that part of the description gets
        // the decoded color.
        state.detail = HtmlColorizer.colorize(
            // 描述
            StringDecoder2.decode(byteArrayOf(), 252) + level + "",
            // 高亮
            arrayOf(level),
            // 颜色
            Color.parseColor(StringDecoder2.decode(byteArrayOf(), 163)),
            true
        )
        return true
    }

    override fun getDetail(): AppGroup? {
        return null
    }

}
