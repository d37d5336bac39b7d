package app.popup.manager.model

import android.graphics.Color
import app.ad.dao.AppGroup
import app.ad.dao.CacheEntry
import app.common.decoder.ByteStringDecoder
import app.info.HtmlColorizer
import app.popup.scenes.manager.PopupScene
import app.startup2.PopupSceneIds

// 电池电量
class BatteryLevelHintPopup : PopupScene() {

    override fun createState(): CacheEntry {
        val state = CacheEntry(
            9,
            ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 178),
            "",
            "",
            ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 216),
            ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 28),
            ByteStringDecoder.StringDecoder2.decode(byteArrayOf(), 65),
            "",
            "",
            false
        ).apply {
            fee = 25
        }
        return state
    }

    override val type2: Int
        get() = PopupSceneIds.BATTERY_LEVEL_HINT

    override suspend fun awaitShow(arg: Any?): Boolean {
        // 当前电量
        val currentLevel = (arg as? String)?.toIntOrNull() ?: 4
        val level = "${currentLevel - 1}${ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 198)}"
        val state = currentState()
        state.detail = HtmlColorizer.colorize(
            // 描述
            ByteStringDecoder.StringDecoder2.decode(byteArrayOf(), 252) + level + "",
            // 高亮
            arrayOf(level),
            // 颜色
            Color.parseColor(ByteStringDecoder.StringDecoder2.decode(byteArrayOf(), 163)),
            true
        )
        return true
    }

    override fun getDetail(): AppGroup? {
        return null
    }

}
