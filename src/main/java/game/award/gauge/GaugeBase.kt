package game.award.gauge

import app.launch.WeightedPicker

abstract class GaugeBase {
    fun loadAwards(weightedItem: WeightedPicker.WeightedItem<IntRange>) {
    }
}
