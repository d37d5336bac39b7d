/*
 * Fields that other code writes; active is volatile, so isActive sees its latest write from any
 * thread.
 */
package app.props.core.engine.service

/** The props engine's state as it was reported: whether it runs, its version and SDK name. */
object EngineManager {
    @Volatile
    var active = false

    var version: String = ""
    var sdkName: String = ""

    fun isActive(): Boolean = active
}
