/*
 * Loads the wheel state from MMKV as JSON, exposes it and its parts as LiveData, and writes it
 * back after each change. loadLotteryInfo must run first. While lotteryInfo is empty, startLottery
 * and saveLotteryInfo leave the state alone, although a spin still posts a result. A spin counts
 * down the auto spins only while the auto switch is on, saves the state, then posts the value the
 * wheel stopped on.
 */
package com.app.core.lottery.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.framework.core.common.provider.AppContextProvider
import app.common.base.BaseViewModel
import com.app.core.lottery.mvvm.model.LotteryInfo
import com.net.api.model.lottery.LotteryResult
import com.tencent.mmkv.MMKV
import kotlin.random.Random

/**
 * The lucky wheel: its saved state (auto spins left, auto switch, extra-spin prizes) and the spins.
 * A spin stops on one of [PRIZES]; while auto spinning is on, each spin uses one auto spin.
 */
class LotteryViewModel : BaseViewModel() {
    private val lotteryInfo = MutableLiveData<LotteryInfo>()
    private val autoNum = MutableLiveData<Int>()
    private val prizeList = MutableLiveData<MutableList<LotteryInfo.Prize>>()
    private val lotteryResult = MutableLiveData<LotteryResult<Any>>()
    private val gson = AppContextProvider.gson()

    /**
     * Returned as mutable, so callers can also set the state directly.
     */
    fun getLotteryInfo(): MutableLiveData<LotteryInfo> = lotteryInfo

    fun getAutoNum(): LiveData<Int> = autoNum

    fun getPrizeList(): LiveData<MutableList<LotteryInfo.Prize>> = prizeList

    fun getLotteryResult(): LiveData<LotteryResult<Any>> = lotteryResult

    /** Reads the saved state, or starts a new one. */
    fun loadLotteryInfo() {
        // The null default makes a missing key give null, which leads to the fresh state below.
        val json = MMKV.defaultMMKV().decodeString(KEY_INFO, null)
        val info = json?.let {
            try {
                gson.fromJson(it, LotteryInfo::class.java)
            } catch (e: RuntimeException) {
                null
            }
        } ?: LotteryInfo(AUTO_SPINS, false, MutableList(3) { LotteryInfo.Prize(it + 1, true) })
        // Assigning value is LiveData.setValue, so this must run on the main thread.
        lotteryInfo.value = info
    }

    fun saveLotteryInfo() {
        val info = lotteryInfo.value ?: return
        MMKV.defaultMMKV().encode(KEY_INFO, gson.toJson(info))
        // Publishes the list the state itself holds, not a copy.
        prizeList.value = info.prizes
    }

    /** Spins the wheel: picks the prize it stops on and counts an auto spin. */
    fun startLottery() {
        val info = lotteryInfo.value
        if (info != null && info.autoLottery) {
            // e.g. 1 goes to 0, which then switches auto off; 0 stays at 0.
            info.autoNum = (info.autoNum - 1).coerceAtLeast(0)
            if (info.autoNum == 0) {
                info.autoLottery = false
            }
            autoNum.value = info.autoNum
            saveLotteryInfo()
        }
        // Random.nextInt(3) gives 0 to 2 with equal chance, so each of the three values is equally
        // likely.
        lotteryResult.value = LotteryResult(PRIZES[Random.nextInt(PRIZES.size)])
    }

    private companion object {
        const val KEY_INFO = "lottery_info"
        const val AUTO_SPINS = 50
        val PRIZES = intArrayOf(15, 25, 60)
    }
}
