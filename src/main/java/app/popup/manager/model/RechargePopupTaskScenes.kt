/*
 * Describes the popup scene for the recharge popup task type. createState builds its initial
 * CacheEntry, getType2 returns the type constant, and getDetail builds an AppGroup holding three
 * CacheTask steps. Each step suspends for 700 ms and then returns true. The second step also
 * overwrites extra and footer on the scene's state first, so that state has to exist before the
 * steps run.
 */
package app.popup.manager.model

import app.ad.dao.AppGroup
import app.ad.dao.CacheEntry
import app.ad.dao.CacheTask
import app.popup.scenes.manager.PopupScene
import app.startup2.StartupConstants
import app.util.text.codec.strings.ByteStringDecoder
import app.util.text.codec.strings.TextDecoder
import kotlinx.coroutines.delay

class RechargePopupTaskScenes : PopupScene() {
    override fun createState(): CacheEntry{
        return CacheEntry(
            3, TextDecoder.decode(byteArrayOf(), 209), TextDecoder.decode(byteArrayOf(), 129), "", ByteStringDecoder.decode(byteArrayOf(), 14), TextDecoder.decode(byteArrayOf(), 93), TextDecoder.decode(byteArrayOf(), 69), ByteStringDecoder.decode(byteArrayOf(), 71), ""
        ).apply {
            this.position = 13
            this.tag = ""
        }
    }


    override fun getType2(): Int {
        return StartupConstants.RECHARGE_POPUP_TASK_TYPE
    }

    override fun getDetail(): AppGroup {
        return AppGroup(ByteStringDecoder.decode(byteArrayOf(), 36), "",mutableListOf<CacheTask>().apply {
            add(CacheTask(ByteStringDecoder.decode(byteArrayOf(), 41), {
                // A fixed 700 ms pause per step, so running all three steps in sequence takes
                // about 2.1 seconds.
                delay(700)
                true
            }))
            add(CacheTask(ByteStringDecoder.decode(byteArrayOf(), 240), {
                // updates the scene's current state before waiting
                state.apply {
                    this.extra = TextDecoder.decode(byteArrayOf(), 230)
                    this.footer = TextDecoder.decode(byteArrayOf(), 240)
                }
                delay(700)
                // This step returns true whether or not the state writes above changed anything.
                true
            }))
            add(CacheTask(TextDecoder.decode(byteArrayOf(), 29), {
                delay(700)
                true
            }))
        })
    }
}
