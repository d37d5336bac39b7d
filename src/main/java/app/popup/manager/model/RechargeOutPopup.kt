/*
 * Defines a popup scene that builds its display state and a group of two timed tasks. createState
 * fills a CacheEntry with decoded text plus a detail line that highlights the remaining-battery
 * duration held in sceneKey. getDetail returns a CacheGroup whose tasks each pause 700 ms and
 * return true.
 */
package app.popup.manager.model

import app.ad.dao.CacheEntry
import app.ad.dao.AppGroup as CacheGroup
import app.ad.dao.CacheTask
import app.ad.lifecycle.Battery
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.info.HtmlColorizer
import app.popup.scenes.manager.PopupScene
import app.startup2.PopupSceneIds
import kotlinx.coroutines.delay

class RechargeOutPopup : PopupScene() {
    override fun getType2() = PopupSceneIds.rechargeOut
    /**
     * Computed once when the scene is constructed, so the duration text stays fixed while the
     * popup is shown.
     */
    val sceneKey: String = Battery.let { it.formatDuration(it.getRemainingMillis()) }


    override fun createState(): CacheEntry {
        return CacheEntry(
            type = 4,
            title = StringDecoder.decode(byteArrayOf(),218),
            description = StringDecoder2.decode(byteArrayOf(),75),
            icon = "",
            button = StringDecoder.decode(byteArrayOf(),24),
            buttonResult = StringDecoder2.decode(byteArrayOf(),184),
            detail = HtmlColorizer.colorize("${StringDecoder.decode(byteArrayOf(),96)}${sceneKey}", arrayOf("$sceneKey"), android.graphics.Color.parseColor(StringDecoder2.decode(byteArrayOf(),218))),
            result = StringDecoder2.decode(byteArrayOf(),86),
            footer = ""
        ).apply {
            position = 14
        }
    }
    override fun getDetail(): CacheGroup {
            val slots = mutableListOf<CacheTask>()

            // The first task posts a message through host() before pausing; run can call delay, so
            // it is a suspending block.
            slots.add(
                CacheTask(
                    name = StringDecoder.decode(byteArrayOf(),49),
                    run = {
                        host().postMessage(StringDecoder2.decode(byteArrayOf(),252))


                        delay(700)
                        true

                    }
                )
            )
            // The second task only pauses 700 ms, then returns true.
            slots.add(
                CacheTask(
                    name = StringDecoder2.decode(byteArrayOf(),89),
                    run = {
                        delay(700)
                        true


                    }
                )
            )
            // Tasks are handed over in the order they were added.
            return CacheGroup(
                title = StringDecoder.decode(byteArrayOf(),81),
                icon = "",
                tasks =  slots
            )
        }

}
