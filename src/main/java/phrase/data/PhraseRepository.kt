/*
 * Builds 4x4 boards from phrase history items. createBoard reads the current item from the primary
 * store and picks one of its fields by a random column. It then asks the store for a second item
 * matching that fragment, lays both out with buildGrid, and mixes the fragment among distractors
 * in buildWordChoices. getPhraseData repeats createBoard on the IO dispatcher until a board comes
 * back or no current item remains, while fetchPhrases reads session and record from the secondary
 * store.
 */
package phrase.data

import android.util.Log
import app.data.model2.HistoryItem
import app.client.modules.phrase.model.PhraseApi
import app.client.modules.phrase.model.SessionStore
import app.client.modules.phrase.model.impl.PhraseImpl
import app.client.modules.phrase.model.impl.SessionStoreImpl
import app.model.values.Binding
import app.model.values.Item
import app.model.values.LevelConfig
import app.model.values.Setting
import app.util.text.codec.strings.StringDecoder as AltStringDecoder
import app.util.text.codec.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhraseRepository {

    /**
     * Created on first use and shared by every method that reads or builds items, so its current
     * item is what createBoard starts from.
     */
    val primaryStore: PhraseApi by lazy { PhraseImpl() }
    val secondaryStore: SessionStore by lazy { SessionStoreImpl() }

    companion object {
        // Runs once when the class is loaded; the decoded value is not kept
        init {
            StringDecoder.decode(byteArrayOf(), 54)
        }
    }

    fun createPhraseItem(index: Int, fragment: String, title: String, weight: Float): HistoryItem? {
        return primaryStore.selectEngine(index, fragment, title, weight)
    }

    suspend fun fetchPhrases(): Binding?
    {
        // Always returns a Binding; both loads run in this order on the IO dispatcher, off the
        // caller's thread.
        return withContext(Dispatchers.IO)
        {
            Binding(
                first = secondaryStore.loadSession(),
                second = secondaryStore.loadRecord()
            )
        }
    }

    fun readPhrase(): HistoryItem?
    {
        return primaryStore.currentEngine()
    }

    suspend fun getPhraseData(): LevelConfig?
    {
        return withContext(Dispatchers.IO)
        {
            // Retry until a board could be built, while the store has a current phrase
            var data: LevelConfig?
            do
            {
                data = createBoard()
            } while (data == null && readPhrase() != null)
            data
        }
    }

    // 4x4 grid: the target row holds the column phrase, the target column holds the row phrase
    fun buildGrid(targetCol: Int, targetRow: Int, rowItem: HistoryItem, colItem: HistoryItem): List<Setting> {

        // Cells come out row by row, so cell (r, c) sits at index r*4+c. Example: targetRow 1 and
        // targetCol 2 give the active cell at index 6 keyed by rowItem.date, cell (1,0) keyed by
        // colItem.subtitle, cell (3,2) keyed by rowItem.value, and 9 null cells.
        return (0 .. 3).flatMap { row ->

            (0 .. 3).map { col ->

                when
                {
                    row == targetRow && col == targetCol -> Setting(key = pickLetter(item = rowItem, column = row), active = true)
                    row == targetRow -> Setting(key = pickLetter(item = colItem, column = col))
                    col == targetCol -> Setting(key = pickLetter(item = rowItem, column = row))
                    else -> Setting(key = null)
                }
            }
        }
    }

    fun createBoard(): LevelConfig? {

        // Both picks are uniform in 0..3, matching the grid size and pickLetter's four fields.
        val row = (0 .. 3).random()
        val targetCol = (0 .. 3).random()
        Log.i(StringDecoder.decode(byteArrayOf(), 77), AltStringDecoder.decode(byteArrayOf(), 50) + row + AltStringDecoder.decode(byteArrayOf(), 51) + targetCol + AltStringDecoder.decode(byteArrayOf(), 224) + 1.0f)

        val rowItem = readPhrase()
        Log.i(StringDecoder.decode(byteArrayOf(), 213), StringDecoder.decode(byteArrayOf(), 108) + rowItem)

        if (rowItem == null)
        {
            Log.i(StringDecoder.decode(byteArrayOf(), 244), AltStringDecoder.decode(byteArrayOf(), 105))
            return null
        }

        // The field chosen by targetCol becomes the shared fragment: it goes to createPhraseItem,
        // becomes the board title, and is the correct entry among the choices.
        val fragment = pickLetter(rowItem, targetCol)
        Log.i(StringDecoder.decode(byteArrayOf(), 173), StringDecoder.decode(byteArrayOf(), 177) + fragment)

        val columnItem = createPhraseItem(row, fragment, rowItem.title, 1.0f)
        Log.i(StringDecoder.decode(byteArrayOf(), 245), StringDecoder.decode(byteArrayOf(), 154) + columnItem)

        if(columnItem == null)
        {
            Log.i(AltStringDecoder.decode(byteArrayOf(), 222), AltStringDecoder.decode(byteArrayOf(), 241))
            return null
        }

        val layout: List<Setting> = buildGrid(row, targetCol, rowItem, columnItem)
        val options: List<Item> = buildWordChoices(row, fragment, 1.0f)

        // minLevel and maxLevel carry the random row and column picked above.
        return LevelConfig(
            minLevel = row,
            maxLevel = targetCol,
            startCondition = rowItem,
            endCondition = columnItem,
            title = fragment,
            checkpoints = layout,
            rewards = options
        )
    }

    fun pickLetter(item: HistoryItem, column: Int): String {
        // Indexes 0 to 3 select subtitle, date, time and value; any other index falls back to
        // subtitle, so an out-of-range column never throws.
        return when (column) {
            0 -> item.subtitle
            1 -> item.date
            2 -> item.time
            3 -> item.value
            else -> item.subtitle
        }
    }

    fun buildWordChoices(row: Int, fragment: String, lattice: Float): List<Item> {
        val distractors = primaryStore.buildChoices(row, fragment, 3, lattice)
        val choices = distractors.map { Item(label = it) }.toMutableList()
        // The range includes size, so the fragment may also land last; with 3 distractors the
        // result has 4 items and the answer at position 0 to 3, and an empty distractor list
        // yields just the fragment.
        val position = (0..distractors.size).random()
        choices.add(position, Item(label = fragment))
        return choices
    }
}
