/*
 * Holds a request state as an atomic integer that starts at -1. The injected BoolSettings
 * classifies the current value: success when isAllowed or isSupported accepts it, failure when
 * isBlocked does, and running when isEnabled does.
 */
package com.tz.gg.appproxy

import java.util.concurrent.atomic.AtomicInteger

import app.config.api.BoolSettings

/**
 * 请求状态
 */
class AppCfgState(private val stateChecker: BoolSettings) : AtomicInteger(-1) {
    /**
     * Narrowing keeps only the low bits, so 300 becomes 44 as a Byte.
     */
    override fun toByte(): Byte = get().toByte()

    override fun toShort(): Short = get().toShort()

    /**
     * 是否是成功状态
     */
    val isSuccess: Boolean
        get() {
            val state = this.get()
            return stateChecker.isAllowed(state) || stateChecker.isSupported(state)
        }

    /**
     * 是否是失败状态
     */
    val isFailure: Boolean
        get() {
            val state = this.get()
            return stateChecker.isBlocked(state)
        }

    /**
     * 是否是正在请求状态
     */
    val isRunning: Boolean
        get() {
            val state = this.get()
            return stateChecker.isEnabled(state)
        }
}
