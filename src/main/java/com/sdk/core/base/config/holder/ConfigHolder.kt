package com.sdk.core.base.config.holder

import app.ads.config.KineticSdkImpl
import app.config.api.SdkCore

/** Holds the core SDK the app runs on. */
class ConfigHolder private constructor() {
    private val sdkCore: SdkCore by lazy { KineticSdkImpl() }

    fun getSdkCore(): SdkCore = sdkCore

    companion object {
        private val instance by lazy { ConfigHolder() }

        fun getInstance(): ConfigHolder = instance
    }
}
