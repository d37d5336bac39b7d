/*
 * Reads the held config's session key afresh on every call, so a config stored or replaced in
 * ConfigHolder takes effect on the next check.
 */
package app.props.console

import app.props.core.main.config.ConfigHolder

/**
 * The console's password check: a value passes only when it equals the session key of the config
 * that the program holds (ConfigHolder); with no config or no key, nothing passes.
 */
internal object TokenValidator {
    fun matches(value: String): Boolean {
        val key = ConfigHolder.config?.session?.sessionKey
        return !key.isNullOrEmpty() && value == key
    }
}
