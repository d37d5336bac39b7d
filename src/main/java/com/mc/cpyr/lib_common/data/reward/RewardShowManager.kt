/*
 * A single shared instance serves two values: a random reward amount, and the balance mapped from
 * the repository's live data.
 */
package com.mc.cpyr.lib_common.data.reward

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.http.repository.PopupScenesPreFragment
import kotlin.random.Random

/**
 * What the reward dialogs show: the gold of the next reward, and the user's balance (from the
 * coins server's last answer).
 */
class RewardShowManager private constructor() {

    /** The gold of the next reward, [doubled] after a doubling video. */
    fun getValue(doubled: Boolean): Int {
        // The upper bound of nextInt is exclusive, so the + 1 lets 200 come up: plain rewards are
        // 50..200 and doubled ones 100..400.
        val value = Random.nextInt(MIN_GOLD, MAX_GOLD + 1)
        return if (doubled) value * 2 else value
    }

    /** The balance in yuan. */
    fun getValueHolder(): LiveData<Float> =
        PopupScenesPreFragment.liveData().map { it.amount?.toFloatOrNull() ?: 0f }

    companion object {
        private const val MIN_GOLD = 50
        private const val MAX_GOLD = 200
        private val manager = RewardShowManager()

        fun getInstance(): RewardShowManager = manager
    }
}
