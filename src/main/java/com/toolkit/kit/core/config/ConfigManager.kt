/*
 * Read-only holders. getConfig returns the held config, and its wallet switch may itself be null,
 * so callers must check both before reading the shown and open flags.
 */
package com.toolkit.kit.core.config

/** The wallet's switches from the app config; null until a config with them has been loaded. */
object ConfigManager {
    class WalletSwitch(private val shown: Boolean, private val open: Boolean) {
        fun isWalletShown(): Boolean = shown
        fun isWalletOpen(): Boolean = open
    }

    class Config(private val walletSwitch: WalletSwitch?) {
        fun getWalletSwitch(): WalletSwitch? = walletSwitch
    }

    private var config: Config? = null

    fun getConfig(): Config? = config
}
