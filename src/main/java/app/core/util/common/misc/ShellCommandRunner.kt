package app.core.util.common.misc

import java.io.File

/** Runs a shell command line and tells whether it ran and exited with status 0. */
object ShellCommandRunner {
    fun runCommand(command: String, workDir: File?): Boolean =
        try {
            Runtime.getRuntime().exec(arrayOf("sh", "-c", command), null, workDir).waitFor() == 0
        } catch (e: Exception) {
            false
        }
}
