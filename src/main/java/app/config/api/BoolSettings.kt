/*
 * Four yes-or-no questions asked of a config result code, each keyed by an integer type.
 */
package app.config.api

/** Reads a config result code of the core SDK as flags. */
interface BoolSettings {
    fun isAllowed(type: Int): Boolean
    fun isBlocked(type: Int): Boolean
    fun isEnabled(type: Int): Boolean
    fun isSupported(type: Int): Boolean
}
