/*
 * Keeps the current game mode, which is null until setCurrentModel runs; setCurrentModel also
 * copies it into DensityUtil.model.
 */
package app.core.util.common.misc

import com.mc.cpyr.lib_common.utils.Model

/** Holds the game mode that the current reward belongs to. */
object LotteryDispatcher {
    var model: Model? = null
        private set

    fun setCurrentModel(model: Model) {
        this.model = model
        DensityUtil.model = model
    }
}
