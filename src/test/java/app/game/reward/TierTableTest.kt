/*
 * Checks how LargeTierTable maps progress to a tier index by band, with progress past the last
 * band falling back to tier 0. The small table's ranges are indexed the same way.
 */
package app.game.reward

import org.junit.Assert.assertEquals
import org.junit.Test

class TierTableTest {
    @Test
    fun progressPicksTheTierOfItsBand() {
        val table = LargeTierTable()
        assertEquals(0, table.tierIndex(50f))
        assertEquals(1, table.tierIndex(90f))
        assertEquals(5, table.tierIndex(99.5f))
        // Past the last band the first tier applies again.
        assertEquals(0, table.tierIndex(99.8f))
        assertEquals(5_000..8_000, table.ranges()[0])
        // Progress 99.2 picks a tier whose small-table range is 1..2.
        assertEquals(1..2, SmallTierTable().ranges()[table.tierIndex(99.2f)])
    }
}
