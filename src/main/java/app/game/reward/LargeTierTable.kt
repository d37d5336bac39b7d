/*
 * Maps a progress value to one of six tiers and lists six reward ranges, largest first. Progress
 * outside every band, such as 87.995 or anything above 99.5, falls back to tier 0.
 */
package app.game.reward

class LargeTierTable : TierTable {
    override fun tierIndex(progress: Float): Int =
        when {
            progress in 0f..87.99f -> 0
            progress in 88f..94.99f -> 1
            progress in 95f..96.99f -> 2
            progress in 97f..97.99f -> 3
            progress in 98f..98.99f -> 4
            progress in 99f..99.5f -> 5
            else -> 0
        }

    override fun ranges(): List<IntRange> =
        listOf(
            5_000..8_000,
            1_000..2_000,
            300..500,
            100..300,
            50..100,
            5..50
        )
}
