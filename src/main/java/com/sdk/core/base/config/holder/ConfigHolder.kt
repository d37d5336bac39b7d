/*
 * The holder and the SDK core are both built lazily on first use, so getSdkCore always returns the
 * same KineticSdkImpl.
 */
package com.sdk.core.base.config.holder

import app.ads.config.KineticSdkImpl
import app.config.api.SdkCore

/** Holds the core SDK the app runs on. */
class ConfigHolder private constructor() {
    private val core: SdkCore by lazy { KineticSdkImpl() }

    fun getSdkCore(): SdkCore = core

    companion object {
        private val holder by lazy { ConfigHolder() }

        fun getInstance(): ConfigHolder = holder
    }
}
