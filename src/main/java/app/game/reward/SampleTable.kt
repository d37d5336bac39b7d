/*
 * Maps a percentage to one of six tiers, pairs each tier index 0 to 5 with one of six integer
 * ranges, and draws a random bonus per percentage band.
 */
package app.game.reward

import kotlin.random.Random

class SampleTable : TierTable {

    /**
     * Bands are closed ranges tested in order, so a shared edge goes to the lower tier: 40 gives 0
     * and 40.5 gives 1; negatives, NaN and values over 90 fall to 5.
     */
    override fun tierIndex(pct: Float): Int {
        return when {
            pct in 0f..40f -> 0
            pct in 40f..50f -> 1
            pct in 50f..60f -> 2
            pct in 60f..70f -> 3
            pct in 70f..80f -> 4
            pct in 80f..90f -> 5
            else -> 5
        }
    }

    override fun ranges(): List<IntRange> = listOf(
        400..600,
        300..400,
        200..300,
        100..200,
        30..50,
        10..25
    )

    /**
     * Uses the same bands as tierIndex, so 40 draws from 7..15; anything outside 0..90 returns 1.
     */
    override fun bonusFor(pct: Float): Int {
        return when {
            pct in 0f..40f -> (7..15).random(Random.Default)
            pct in 40f..50f -> (3..7).random(Random.Default)
            pct in 50f..60f -> (2..5).random(Random.Default)
            pct in 60f..70f -> (2..3).random(Random.Default)
            pct in 70f..80f -> 2
            pct in 80f..90f -> (1..2).random(Random.Default)
            else -> 1
        }
    }
}
