package app.game.core.common.adslot

import app.ads.loader.core.ConfigHolder

/** Whether the game's ads can be shown: the ad config names positions. */
object AdSlot {
    fun isReady(): Boolean = ConfigHolder.getInstance().topTask?.items?.isNotEmpty() == true
}
