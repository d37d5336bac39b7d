/*
 * Loads a product config result into moneyLiveData when the model is created, and offers calls
 * that change the user's amount, user info and video count through MineRepository. Each call
 * raises the shared loading flag, runs its repository call on Dispatchers.IO in viewModelScope,
 * and lowers the flag when that call ends. addUserMoney chains a read of the current amount and a
 * write of the new sum through StepRunner, and returns its own LiveData for the outcome.
 */
package com.lc.main.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.binding.StateViewModel
import app.common.core.base.step.helper.StepRunner
import app.logging3.VideoMoneyLog
import app.video.money.MineRepository
import app.config.model2.ConfigInfoResult
import com.lc.UserHandleType
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoMoneyHomeModel : StateViewModel() {

    /**
     * Built on first use, which is the fetch started from init.
     */
    private val repository by lazy { MineRepository() }

    val loading = AtomicBoolean(false)
    val moneyLiveData = MutableLiveData<ConfigInfoResult>()
    val configInfo = MutableLiveData<String>()

    init {
        getProductConfigInfo()
    }

    fun addUserMoney(type: UserHandleType, money: String = "", packId: String = ""): LiveData<ConfigInfoResult> {
        loading.compareAndSet(false, true)
        val result = MutableLiveData<ConfigInfoResult>()
        // The first step writes this and the second reads it, so the steps must stay in this
        // order; it stays "0" when the fetched amount is null.
        var infoResult = "0"
        VideoMoneyLog.logger.debug("updateUserInfo start")
        val runner = StepRunner.create()
        // 先取当前金额
        runner.add(object : StepRunner.Step() {
            override suspend fun execute(): Boolean = suspendCoroutine { continuation ->
                val next = StepRunner.StepContinuation(continuation)
                viewModelScope.launch(Dispatchers.IO) {
                    infoResult = repository.getProductConfigInfo()?.amount ?: "0"
                    next.resume(true)
                }
            }
        })
        // 再把金额加上并更新用户信息
        runner.add(object : StepRunner.Step() {
            override suspend fun execute(): Boolean = suspendCoroutine { continuation ->
                val next = StepRunner.StepContinuation(continuation)
                viewModelScope.launch(Dispatchers.IO) {
                    // An amount of "1.5" plus money "2" gives 3.5f, sent as "3.5". A blank or
                    // non-numeric money adds 0.
                    val newMoney = (infoResult.toFloat() + (money.toFloatOrNull() ?: 0f)).toString()
                    val rs = repository.updateUserInfo(type, newMoney, packId)
                    launch(Dispatchers.Main) {
                        // A null result posts nothing, but the flag is still cleared.
                        rs?.let {
                            result.postValue(it)
                        }
                        loading.set(false)
                        next.resume(false)
                    }
                }
            }
        })
        viewModelScope.launch {
            runner.start()
        }
        // This is returned at once and stays empty until the second step posts to it.
        return result
    }

    fun getProductConfigInfo() {
        loading.compareAndSet(false, true)
        viewModelScope.launch(Dispatchers.IO) {
            val rs = repository.getProductConfigInfo()
            launch(Dispatchers.Main) {
                rs?.let {
                    moneyLiveData.value = it
                }
                loading.set(false)
            }
        }
    }

    /**
     * 用户信息更新
     */
    fun updateUserInfo(type: UserHandleType, money: String = "", packId: String = "") {
        loading.compareAndSet(false, true)
        viewModelScope.launch(Dispatchers.IO) {
            // The result is dropped, so only the loading flag changes.
            repository.updateUserInfo(type, money, packId)
            launch(Dispatchers.Main) {
                loading.set(false)
            }
        }
    }

    fun updateVideoCount() {
        loading.compareAndSet(false, true)
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateVideoCount()
            // This is cleared on the IO thread, which AtomicBoolean permits.
            loading.set(false)
        }
    }
}
