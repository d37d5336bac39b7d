/*
 * Tests the idiom quiz's data layer in three parts. The first is the repository's 4×4 board built
 * from two four-character phrases, stored as a flat list of 16 cells indexed row * 4 + column. The
 * second is the session store's two separate records. The third is the view model, which advances
 * both records when answers are recorded. The store tests share persisted state, so each saves its
 * own starting values first.
 */
package phrase.data

import app.ads.idleUntil
import app.client.modules.phrase.model.impl.SessionStoreImpl
import app.phrase.ui.AdapterFactory
import app.phrase.ui.PhraseViewModel
import app.data.model2.HistoryItem
import app.model.values.Checkpoint
import app.model.values.Checkpoint2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The idiom quiz's data: the board crosses two phrases, and the session and stage are kept apart. */
@RunWith(RobolectricTestRunner::class)
class PhraseDataTest {
    /**
     * The phrase text is the four characters joined; the last field is left null.
     */
    private fun phrase(id: Long, a: String, b: String, c: String, d: String) =
        HistoryItem(id, a + b + c + d, a, b, c, d, null)

    @Test
    fun theBoardCrossesTheRowPhraseWithTheColumnPhrase() {
        val row = phrase(1, "画", "龙", "点", "睛")
        val column = phrase(2, "人", "中", "龙", "凤")

        // The column phrase runs along row 1, the row phrase down column 2; they share the cell (1, 2).
        val grid = PhraseRepository().buildGrid(2, 1, row, column)

        assertEquals(16, grid.size)
        val cross = grid[1 * 4 + 2]
        assertTrue(cross.active)
        assertEquals(listOf("人", "中", "龙", "凤"), (0..3).map { grid[1 * 4 + it].key })
        assertEquals(listOf("画", "龙", "点", "睛"), (0..3).map { grid[it * 4 + 2].key })
        // Only the crossing cell is active; every other cell of the two phrases is inactive.
        assertEquals(1, grid.count { it.active })
        // Cells outside both phrases have a null key, for example the corner (0, 0).
        assertNull(grid[0 * 4 + 0].key)
    }

    @Test
    fun theSessionAndTheStageAreStoredApart() {
        val store = SessionStoreImpl()
        // Distinct values in the session and the record would expose any mix-up between the two.
        store.saveSession(Checkpoint(stage = 3, level = 2, score = 1))
        store.saveRecord(Checkpoint2(row = 5, column = 4))

        val session = store.loadSession()
        val record = store.loadRecord()

        assertEquals(listOf(3, 2, 1), listOf(session.stage, session.level, session.score))
        assertEquals(listOf(5, 4), listOf(record.row, record.column))
    }

    @Test
    fun aPlayedAnswerMovesTheKeptSessionOn() {
        val store = SessionStoreImpl()
        store.saveSession(Checkpoint(stage = 3, level = 2, score = 1))
        store.saveRecord(Checkpoint2(row = 5, column = 4))
        // The quiz page gets its view model from this factory; it loads the kept session.
        val model = AdapterFactory().create(PhraseViewModel::class.java)
        // Waits until the model has loaded its first item from the kept session.
        idleUntil { model.currentItem.value != null }

        // One right and one wrong answer. The asserts below expect stage 3→5, level 2→3 and score
        // 1→2, and in the record row 5→7 and column 4→5.
        model.recordPlay(true)
        model.recordPlay(false)

        assertEquals(listOf(5, 3, 2), store.loadSession().let { listOf(it.stage, it.level, it.score) })
        assertEquals(listOf(7, 5), store.loadRecord().let { listOf(it.row, it.column) })
        assertEquals(50 - 5, model.getRemainingCount())
    }
}
