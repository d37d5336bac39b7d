/*
 * Builds IntArrays indexed by ordinal that switch statements use to turn Model values into case
 * numbers. Every Model that is not listed gets 0.
 */
package app.ad.reward.dialog

import ad.dialog.base.RewardStatusSwitchMap
import com.mc.cpyr.lib_common.utils.Model

/**
 * The gold reward dialog's lookup tables (switch cases by ordinal; 0 reaches no case). The ad
 * statuses share the reward table (SHOW_SUCCESS 1, REWARD 2, CLOSE 3, ERROR 4); by game mode the
 * idiom quiz, which opens the dialog, reports under case 1 and the scratch card under case 2.
 */
object AppSettingsStore {
    @JvmField
    val adStatusMap: IntArray = RewardStatusSwitchMap.`$SwitchMap$com$mckj$api$biz$ad$entity$ad$AdStatus`

    @JvmField
    val clickModelMap: IntArray = modelTable(Model.PHRASE to 1, Model.SCRATCH to 2)

    /**
     * handleModelMap and showModelMap are the same array object as clickModelMap, so a write to
     * one shows in all three.
     */
    @JvmField
    val handleModelMap: IntArray = clickModelMap

    @JvmField
    val showModelMap: IntArray = clickModelMap

    @JvmField
    val adStatusModelMap: IntArray = modelTable(Model.PHRASE to 1)

    /**
     * The table is sized to Model.values(). For example, with only PHRASE to 1, every other
     * ordinal stays 0.
     */
    private fun modelTable(vararg cases: Pair<Model, Int>): IntArray =
        IntArray(Model.values().size).also { table -> cases.forEach { (model, case) -> table[model.ordinal] = case } }
}
