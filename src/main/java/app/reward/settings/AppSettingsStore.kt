/*
 * Random amounts for the reward dialogs.
 */
package app.reward.settings

import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.random.Random

/** Amounts the reward dialogs show. */
object AppSettingsStore {

    /** A random value of [range], taken in steps of [step] from its start. */
    fun getRandomInt(range: IntRange, step: Int): Int = (range step step).toList().random()

    /** A small random amount (above 0, below 0.1) with [digits] decimals. */
    fun getFloatValue(digits: Int): Float {
        // For digits 2: scale is 100, units run from 1 to 9, and the result runs from 0.01 to
        // 0.09.
        val scale = 10.0.pow(digits)
        // coerceAtLeast(2) keeps the upper bound above the lower one, so nextInt never gets an
        // empty range.
        val units = Random.nextInt(1, (0.1 * scale).roundToInt().coerceAtLeast(2))
        return (units / scale).toFloat()
    }
}
