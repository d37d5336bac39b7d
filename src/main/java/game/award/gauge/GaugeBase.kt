/*
 * Base for gauges. Subclasses must supply a base amount and the current award type.
 */
package game.award.gauge

import app.launch.WeightedPicker
import com.mc.cpyr.lib_common.dialog.GameAwardType

abstract class GaugeBase {
    fun loadAwards(weightedItem: WeightedPicker.WeightedItem<IntRange>) {
    }

    abstract fun getBaseAmount(): Float

    abstract fun currentAwardType(): GameAwardType
}
