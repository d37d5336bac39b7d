package com.minekit.feature.mine.viewmodel

import androidx.lifecycle.LiveData
import app.common.base.BaseViewModel
import app.reward.model.WithdrawResponse
import com.mc.cpyr.running.common.bank.AppConfig

/** The mine page's requests: the steps of the limited-welfare withdrawal. */
class MineViewModel : BaseViewModel() {
    /** The server's answer to [step], or null when the request fails. */
    fun withdrawStep(step: String): LiveData<WithdrawResponse?> =
        emit { runCatching { AppConfig.api.withdrawStep(step) }.getOrNull() }
}
