/*
 * Contract for tier tables. bonusFor returns 1 for any progress unless a table overrides it.
 */
package app.game.reward

interface TierTable {
    fun tierIndex(progress: Float): Int

    fun ranges(): List<IntRange>

    fun bonusFor(progress: Float): Int = 1
}
