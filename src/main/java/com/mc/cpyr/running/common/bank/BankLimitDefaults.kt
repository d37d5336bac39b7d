package com.mc.cpyr.running.common.bank

import base.lib.core.module.common.bank.BankLimitProvider

class BankLimitDefaults : BankLimitProvider {
    override fun getIntervalTime(): Long = 0L

    // Falls back to 5 when the config has no usable number
    override fun getLimitCount(): Int = AppConfig.configHolder?.data?.wallpaper?.getLimitCount() ?: 5
    override fun getSingleLimit(): Int = 0
}
