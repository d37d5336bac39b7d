/*
 * Uses the same progress bands as LargeTierTable but smaller reward ranges. For example, progress
 * 96.5 gives tier 2, and the range at that position is 60..100.
 */
package app.game.reward

class SmallTierTable : TierTable {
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
            1_000..2_000,
            200..1_000,
            60..100,
            20..40,
            10..20,
            1..2
        )
}
