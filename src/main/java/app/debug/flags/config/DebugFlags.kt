package app.debug.flags.config

/** The app's debug switches; a release run has them off. */
object DebugFlags {
    @JvmStatic
    fun sender(): Boolean = false

    @JvmStatic
    fun readState(): Boolean = false
}
