/*
 * Defines a popup scene registered under PopupSceneIds.RAM, whose state is a CacheEntry and whose
 * detail is an AppGroup of three CacheTask steps. The first step writes the running app count into
 * state.extra; every step then waits 700 ms and returns true, so the group takes about 2.1 s.
 */
package app.popup.manager.model

import app.ad.dao.AppGroup
import app.ad.dao.CacheEntry
import app.ad.dao.CacheTask
import app.util.text.codec.strings.StringDecoder as AltByteStringDecoder
import app.util.text.codec.strings.ByteStringDecoder
import app.crash.report.ProcessManager
import app.popup.scenes.manager.PopupScene
import app.startup2.PopupSceneIds
import kotlinx.coroutines.delay

class RamPopupScenes : PopupScene() {
    /**
     * Builds a new CacheEntry from decoded text fields, then sets its position.
     */
    override fun createState() = CacheEntry(
        1,
        ByteStringDecoder.decode(byteArrayOf(), 181),
        ByteStringDecoder.decode(byteArrayOf(), 222),
        "",
        ByteStringDecoder.decode(byteArrayOf(), 77),
        ByteStringDecoder.decode(byteArrayOf(), 95),
        AltByteStringDecoder.decode(byteArrayOf(), 8),
        AltByteStringDecoder.decode(byteArrayOf(), 243),
        ""
    ).apply {
        position = 5 // 设置初始位置为 5
    }

    override fun getType2() = PopupSceneIds.RAM

    override fun getDetail(): AppGroup =
        AppGroup(
            AltByteStringDecoder.decode(byteArrayOf(), 207), "", mutableListOf(
                CacheTask(AltByteStringDecoder.decode(byteArrayOf(), 37)) {
                    // 更新运行中的应用数量文本
                    val count = ProcessManager.getRunningAppCount()
                    // The count sits between two decoded strings, so a count of 12 yields prefix +
                    // "12" + suffix, replacing any earlier extra.
                    state.extra = ByteStringDecoder.decode(byteArrayOf(), 85) + count + ByteStringDecoder.decode(byteArrayOf(), 219)

                    delay(700)
                    true
                }, CacheTask(AltByteStringDecoder.decode(byteArrayOf(), 240)) {
                    delay(700)
                    true
                }, CacheTask(AltByteStringDecoder.decode(byteArrayOf(), 94)) {
                    delay(700)
                    true
                }
            )
        )
}
