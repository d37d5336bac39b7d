/*
 * Callback that reports an awarded prize amount, its index and its award type.
 */
package game.award.gauge

import com.mc.cpyr.lib_common.dialog.GameAwardType

interface AwardListener {
    fun onAward(
        prize: Float,
        index: Int,
        awardType: GameAwardType
    )
}
