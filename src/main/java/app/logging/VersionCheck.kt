package app.logging

object VersionCheck {
    /**
     * Returns true if the value from [LogManager.getLogLevel] is not greater than [version].
     */
    @JvmStatic
    fun isSdkAtLeast(version: Int):Boolean{
        // Equal values count as true, so the check is inclusive.
        return LogManager.getLogLevel() <= version
    }
}
