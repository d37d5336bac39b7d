/*
 * View model for a phrase challenge that loads the current session pair and the level
 * configuration into observable values when it is created. playPhrase picks the setting for the
 * current level, checks the chosen item through the repository, updates the play counters with
 * recordPlay and asks the reward controller to show a reward. The controller reports back through
 * onRewardGranted, which posts a message code and, while busy is set, reloads level data and bumps
 * counter. The submitting flag blocks overlapping plays, and busy is set by playPhrase and cleared
 * by confirmSelection.
 */
package app.phrase.ui

import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.common.base.BaseViewModel
import app.fragment.router.AppContext
import viewType.state.ObservableValue
import app.internal.dispatch.ActionDispatcher
import app.model.values.Binding
import app.model.values.Item
import app.model.values.LevelConfig
import app.model.values.Setting
import app.util.text.codec.strings.StringDecoder
import app.util.text.codec.strings.StringDecoder2
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlinx.coroutines.delay
import phrase.data.PhraseRepository
import phrase.data.RewardController

/**
 * phrase challenge UI view model
 */
class PhraseViewModel : BaseViewModel(), RewardController.RewardListener {

    val repository: PhraseRepository by lazy { PhraseRepository() }

    /**
     * The controller is built lazily with this view model as its listener, so its callbacks arrive
     * at onRewardGranted and onAward.
     */
    private val dataSource: RewardController by lazy {
        RewardController.Builder()
            .withListener(this)
            .instance
    }

    val groupStates = ObservableValue<LevelConfig>()

    val phraseItems = ObservableValue<Setting>()

    val currentItem = ObservableValue<Binding>()

    val message = ObservableValue<Int>()

    val counter = ObservableValue<Int>(0)

    /**
     * Set at the start of playPhrase and cleared when the answer coroutine ends or no level is
     * loaded; while it is true, further plays are ignored.
     */
    var submitting: Boolean = false

    /**
     * Read inside the reward callback's coroutine, so writes from the UI methods stay visible
     * there.
     */
    @Volatile
    var busy: Boolean = false

    init {
        loadItems()
        loadData()
    }

    fun findSelectedPhrase(): Item? {
        val level = groupStates.value
        if (level == null) {
            Log.i(
                StringDecoder2.decode(
                    byteArrayOf(),
                    255
                ),
                StringDecoder2.decode(
                    byteArrayOf(),
                    165
                )
            )
            return null
        }
        // Returns the first reward whose label equals the level title, or null if no reward
        // matches.
        return level.rewards.find { it.label == level.title }
    }

    /**
     * Every play increments stage and row, and a passed play also increments level, score and
     * column. For example, stage 3 and score 1 become 4 and 2. Both halves are then saved, and
     * currentItem is reassigned so that observers are notified.
     */
    fun recordPlay(passed: Boolean) {
        val current = currentItem.value ?: return
        val checkpoint = current.first
        checkpoint.stage = checkpoint.stage + 1
        if (passed) {
            checkpoint.level = checkpoint.level + 1
            checkpoint.score = checkpoint.score + 1
        }
        val stageData = current.second
        stageData.row = stageData.row + 1
        if (passed) {
            stageData.column = stageData.column + 1
        }
        repository.secondaryStore.saveSession(current.first)
        repository.secondaryStore.saveRecord(current.second)
        currentItem.value = current
    }

    fun playPhrase(activity: FragmentActivity, item: Item) {
        if (submitting) {
            return
        }
        submitting = true
        busy = true

        val level = groupStates.value
        if (level == null) {
            showToast(StringDecoder.decode(byteArrayOf(), 205))
            submitting = false
            return
        }

        val setting = getItemAt(level)
        // The chosen label is stored and published before the answer is checked.
        setting.note = item.label
        phraseItems.value = setting

        launchEx {
            val isCorrect = repository.primaryStore.checkAnswer(setting.key!!, item.label)
            if (isCorrect) {
                // This is true only when the chosen label equals the setting's key exactly, and
                // only then does recordPlay count the play as passed.
                val remaining = setting.key == item.label
                recordPlay(remaining)
                if (!remaining) {
                    ActionDispatcher.runHotel()
                }
                dataSource.showRewardFor(activity, remaining, getRemainingCount())
            } else {
                showToast(StringDecoder2.decode(byteArrayOf(), 92))
            }
            submitting = false
        }
    }

    fun showToast(text: String) {
        Toast.makeText(AppContext.context, text, Toast.LENGTH_SHORT).show()
    }

    override fun onRewardGranted(amount: Float) {
        Log.i(
            StringDecoder.decode(byteArrayOf(), 148),
            StringDecoder2.decode(byteArrayOf(), 79) +
                busy +
                StringDecoder.decode(byteArrayOf(), 113) +
                amount
        )
        launchEx {
            if (amount > 0f) {
                // The message code is 1 while a play is still marked busy and 2 otherwise, and the
                // reload waits 300 ms after the message.
                message.value = if (busy) 1 else 2
                delay(300L)
            }
            if (busy) {
                loadData()
                counter.value = (counter.value ?: 0) + 1
            }
        }
    }

    override fun onAward(factor: Float, level: Int, cause: GameAwardType) {
        Log.i(
            StringDecoder2.decode(byteArrayOf(), 25),
            StringDecoder2.decode(byteArrayOf(), 53) +
                factor +
                StringDecoder.decode(byteArrayOf(), 33) +
                level +
                StringDecoder2.decode(byteArrayOf(), 27) +
                cause
        )
    }

    fun confirmSelection(activity: FragmentActivity) {
        val current = currentItem.value ?: return
        // busy is cleared synchronously before the reward is shown, so a grant from this reward
        // only posts message 2 and does not reload.
        current.first.score = 0
        launchEx {
            repository.secondaryStore.saveSession(current.first)
            currentItem.value = current
        }
        busy = false
        dataSource.showReward(activity)
    }

    // Entries are laid out four per row.
    fun getItemAt(o: LevelConfig): Setting {
        // For example, maxLevel 2 and minLevel 1 give index 9.
        return o.checkpoints[o.maxLevel * 4 + o.minLevel]
    }

    fun loadData() {
        launchEx {
            groupStates.value = repository.getPhraseData()
        }
    }

    fun loadItems() {
        launchEx {
            // The stale check runs before the fetch, so the fetched pair reflects any reset.
            repository.secondaryStore.resetIfStale()
            currentItem.value = repository.fetchPhrases()
        }
    }

    fun getRemainingCount(): Int {
        val state = currentItem.value
        return if (state != null) {
            // maxCount minus stage, for example 10 − 4 = 6; the count is 0 when no current item is
            // loaded.
            state.first.maxCount - state.first.stage
        } else {
            0
        }
    }
}
