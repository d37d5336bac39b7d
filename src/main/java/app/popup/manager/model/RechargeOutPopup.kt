package app.popup.manager.model

import app.ad.dao.CacheEntry
import app.ad.dao.CacheGroup
import app.ad.dao.CacheTask
import app.ad.lifecycle.Battery
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import app.info.HtmlColorizer
import app.popup.scenes.manager.PopupScene
import app.startup2.PopupSceneIds
import kotlinx.coroutines.delay

class RechargeOutPopup : PopupScene() {
    override val type2 = PopupSceneIds.rechargeOut
    val sceneKey: String = Battery.instance.let { it.formatLeftTime(it.leftTime()) }


    override fun createState(): CacheEntry {
        return CacheEntry(
            rawType = 4,
            title = StringDecoder.decode(byteArrayOf(),218),
            content = StringDecoder2.decode(byteArrayOf(),75),
            remainingTitle = "",
            leftButtonText = StringDecoder.decode(byteArrayOf(),24),
            rightButtonText = StringDecoder2.decode(byteArrayOf(),184),
            highlightInfo = HtmlColorizer.colorize("${StringDecoder.decode(byteArrayOf(),96)}${sceneKey}", arrayOf("$sceneKey"), android.graphics.Color.parseColor(StringDecoder2.decode(byteArrayOf(),218))),
            rightTitle = StringDecoder2.decode(byteArrayOf(),86),
            leftTitle = ""
        ).apply {
            dialogId = 14
        }
    }
    override val detail: CacheGroup
        get()  {
            val slots = mutableListOf<CacheTask>()

            slots.add(
                CacheTask(
                    description = StringDecoder.decode(byteArrayOf(),49),
                    probability = {
                        host().postMessage(StringDecoder2.decode(byteArrayOf(),252))


                        delay(700)
                        true

                    }
                )
            )
            slots.add(
                CacheTask(
                    description = StringDecoder2.decode(byteArrayOf(),89),
                    probability = {
                        delay(700)
                        true


                    }
                )
            )
            return CacheGroup(
                title = StringDecoder.decode(byteArrayOf(),81),
                interaction = "",
                tasks =  slots
            )
        }

}
