/*
 * One shared instance comes from getInstance; checkAll reads AppSettingsStore.config on every
 * call, so it passes once a config is set and throws again if the config becomes null.
 */
package app.risk.guard

import com.tz.gg.pipe.AdsException
import com.tz.proxy.config.settings.AppSettingsStore

/** Checks, before any scene trigger runs, that the scenes can run at all. */
class ScenesBootstrap private constructor() {

    /** Throws [AdsException] while the remote config that the scenes read has not arrived. */
    fun checkAll() {
        if (AppSettingsStore.config == null) {
            throw AdsException(CODE_NO_CONFIG, "config not loaded")
        }
    }

    companion object {
        /**
         * The code carried by the thrown AdsException.
         */
        const val CODE_NO_CONFIG = 1000
        private val shared by lazy { ScenesBootstrap() }

        @JvmStatic
        fun getInstance(): ScenesBootstrap = shared
    }
}
